/*
 * Builds the send-result view model from a Koin scope and parameters, using the widget id passed
 * at index 0.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.oneWidgetCssMeter.ui.screens.sendresult.SendResultViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SendResultViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> SendResultViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendResultViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // Only the analytics helper is resolved with the widget id. The tile data container is
        // taken from the scope as is.
        return SendResultViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = SendResultHelperParams(widgetId)),
        )
    }
}
