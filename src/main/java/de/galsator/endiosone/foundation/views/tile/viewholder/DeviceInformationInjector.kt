/*
 * Wraps a Koin lookup of DeviceInformation as a no-argument function so it can initialize a lazy
 * delegate; each call queries the scope again with the given qualifier and parameters.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import de.galsator.endiosone.foundation.device.DeviceInformation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class DeviceInformationInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeviceInformation
{
    override operator fun invoke(): DeviceInformation = scope.get<DeviceInformation>(
        qualifier = qualifier,
        parameters = parameters
    )
}
