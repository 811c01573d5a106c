/*
 * Builds the main meter view model from a Koin scope and parameters, reading the widget id at
 * index 0 first.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainCssMeterViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> MainCssMeterViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainCssMeterViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // Preferences, the report provider and analytics each receive the same widget id through
        // their own wrapper. The tile data container is resolved without parameters.
        return MainCssMeterViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            preferences = scope.get<OnePreferences>(parameters = MainPreferencesParams(widgetId)),
            reportProvider = scope.get<CssMeterReportProvider>(parameters = MainProviderParams(widgetId)),
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = MainHelperParams(widgetId)),
        )
    }
}
