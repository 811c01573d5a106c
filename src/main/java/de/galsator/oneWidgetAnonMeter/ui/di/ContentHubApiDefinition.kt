/*
 * Koin definition for the content hub client: it resolves OneIOService from the calling scope and
 * has contentHubClient, not galsatorClient as in AnonMeterApiDefinition, create
 * AnonMeterContentHubApi; parameters are ignored.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterContentHubApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentHubApiDefinition : Function2<Scope, ParametersHolder, AnonMeterContentHubApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnonMeterContentHubApi {
        val oneIOService = scope.get<OneIOService>()
        return oneIOService.contentHubClient(AnonMeterContentHubApi::class.java)
    }
}
