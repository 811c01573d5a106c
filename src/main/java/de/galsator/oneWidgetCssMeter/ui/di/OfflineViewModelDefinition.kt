/*
 * Builds the offline view model from a Koin scope and a widget id read at index 0.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.ui.screens.offline.OfflineViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OfflineViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> OfflineViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OfflineViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // The network state flow and the tile data container are resolved without parameters. The
        // send use case and the report provider each get the widget id.
        return OfflineViewModel(
            networkState = scope.get(),
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            sendCssMeterReportUseCase = scope.get<SendCssMeterReportUseCase>(parameters = OfflineSendUseCaseParams(widgetId)),
            reportProvider = scope.get<CssMeterReportProvider>(parameters = OfflineProviderParams(widgetId)),
        )
    }
}
