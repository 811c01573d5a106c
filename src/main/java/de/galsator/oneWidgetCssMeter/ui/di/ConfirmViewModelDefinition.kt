/*
 * A Koin factory for ConfirmViewModel that, unlike the other view model factories, also wires in a
 * report-sending use case and NetworkStateFlow. The widget id from the lookup parameters is passed
 * to the use case, analytics and report-provider lookups, while storage and network state are
 * resolved without parameters.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class ConfirmViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> ConfirmViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfirmViewModel {
        // Any integer Number at index 0 is widened, so an Int of 9 becomes 9L.
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return ConfirmViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
            sendCssMeterReportUseCase = scope.get<SendCssMeterReportUseCase>(null){ parametersOf(widgetId) },
            analyticsHelper = scope.get<AnalyticsHelper>(null) {
                // Each parametersOf call builds a new holder that contains only the id.
                parametersOf(
                    widgetId,
                )
            },
                reportProvider = scope.get<CssMeterReportProvider>(null) {
                parametersOf(
                    widgetId,
                )
            },
            networkState = scope.get<NetworkStateFlow>(null, null),
        )
    }
}
