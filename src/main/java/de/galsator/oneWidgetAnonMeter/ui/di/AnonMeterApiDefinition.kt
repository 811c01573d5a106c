/*
 * Koin definition that builds the AnonMeterApi client: it ignores its parameters, resolves the
 * shared OneIOService from the calling scope and has galsatorClient create the interface
 * implementation.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnonMeterApiDefinition : Function2<Scope, ParametersHolder, AnonMeterApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnonMeterApi {
        val oneIOService = scope.get<OneIOService>()
        return oneIOService.galsatorClient(AnonMeterApi::class.java)
    }
}
