/*
 * Wraps a Koin lookup of JWSTokenStore as a no-argument function for use as a lazy initializer;
 * each invocation queries the given scope with the stored qualifier and parameters.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import de.galsator.endiosone.foundation.network.token.JWSTokenStore

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class JWSTokenStoreInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> JWSTokenStore
{
    override operator fun invoke(): JWSTokenStore = scope.get<JWSTokenStore>(
        qualifier = qualifier,
        parameters = parameters
    )
}
