/*
 * Builds the main meter view model as a Koin definition from the widget id in the first parameter.
 * The tile data container comes from the scope without parameters. Preferences, analytics helper
 * and report provider are each resolved with that same id, wrapped in separate parameter objects,
 * so all three are tied to one widget.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainAnonMeterViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, MainAnonMeterViewModel> {
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): MainAnonMeterViewModel {
		// Koin throws here if the caller passed no Long as parameter 0.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return MainAnonMeterViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			preferences = scope.get<OnePreferences>(parameters = MainPreferencesParams(widgetId)),
			analyticsHelper = scope.get<AnalyticsHelper>(parameters = MainAnalyticsParams(widgetId)),
			reportProvider = scope.get<AnonMeterReportProvider>(parameters = MainProviderParams(widgetId))
		)
	}
}
