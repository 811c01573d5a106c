/*
 * Builds the welcome view model from a Koin scope and a widget id read as a Long at index 0.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.oneWidgetCssMeter.ui.screens.welcome.WelcomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WelcomeViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> WelcomeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelcomeViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // Only the analytics helper is resolved with the widget id. The tile data container comes
        // from the scope unparameterized.
        return WelcomeViewModel(
            application = application,
            widgetId = widgetId,
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = WelcomeHelperParams(widgetId)),
            tileDataContainer = scope.get(),
        )
    }
}
