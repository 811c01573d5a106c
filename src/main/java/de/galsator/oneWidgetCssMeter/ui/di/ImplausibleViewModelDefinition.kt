/*
 * Builds the implausible-screen view model from a Koin scope and parameters. It reads the widget
 * id once and forwards it to each widget-bound dependency.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.ui.screens.implausible.ImplausibleViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ImplausibleViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> ImplausibleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImplausibleViewModel {
        // Callers must pass the widget id as a Long at index 0, because every later lookup depends
        // on it.
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // The tile data container is resolved without parameters. Analytics, the report use case
        // and the report provider each receive the same widget id through a separate parameter
        // wrapper.
        return ImplausibleViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = ImplausibleHelperParams(widgetId)),
            sendCssMeterReportUseCase = scope.get<SendCssMeterReportUseCase>(
                parameters = ImplausibleUseCaseParams(widgetId)
            ),
            reportProvider = scope.get<CssMeterReportProvider>(
                parameters = ImplausibleReportProviderParams(widgetId)
            ),
        )
    }
}
