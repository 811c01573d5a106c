/*
 * Resolves OneAttributes from one fixed Koin scope, passing along the optional qualifier and
 * parameters, so a caller can hold a plain function and fetch the instance only when needed.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OffersDetailBoxesOneAttributesInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OneAttributes {

    override fun invoke(): OneAttributes {
        // Each call does a fresh lookup, so the scope decides whether the same instance comes
        // back.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
