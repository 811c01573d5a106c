/*
 * Builds the contract-selection view model from two Koin parameters: a widget ID and an already
 * loaded address response. The helpers tied to a widget are resolved from the scope with that ID,
 * and the tile data container is resolved without parameters.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract.SelectContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class SelectContractViewModelCreator(private val application: Application) {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SelectContractViewModel {
        val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
        // Index 1 must hold the address response, which is passed straight to the view model
        // rather than looked up in the scope.
        val addresses = parametersHolder.elementAt<AnonMeterAddressesResponse>(1, AnonMeterAddressesResponse::class)

        return SelectContractViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            response = addresses,
            analyticsHelper = scope.get { parametersOf(widgetId) },
            reportProvider = scope.get { parametersOf(widgetId) }
        )
    }
}
