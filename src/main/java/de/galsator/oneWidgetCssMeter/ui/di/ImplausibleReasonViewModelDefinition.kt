/*
 * Builds the implausible-reason view model from a Koin scope and parameters. It reads the widget
 * id first and passes it to the view model as widgetIdIn.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.oneWidgetCssMeter.ui.screens.implausiblereason.ImplausibleReasonViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ImplausibleReasonViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> ImplausibleReasonViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImplausibleReasonViewModel {
        // The widget id must arrive as a Long at index 0 of the supplied parameters.
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // Only analytics and the report provider receive the widget id. The tile data container
        // comes from the scope without parameters.
        return ImplausibleReasonViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get<AnalyticsHelper>(
                parameters = ImplausibleReasonHelperParams(widgetId)
            ),
            reportProvider = scope.get<CssMeterReportProvider>(
                parameters = ImplausibleReasonProviderParams(widgetId)
            ),
        )
    }
}
