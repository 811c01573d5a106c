/*
 * Builds the implausible-reason view model as a Koin definition. The widget id arrives as the
 * first parameter. The tile data container comes from the scope unchanged, while the analytics
 * helper and report provider are each requested with that same id in their own parameter objects.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.ui.screens.implausiblereason.ImplausibleReasonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ImplausibleReasonViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, ImplausibleReasonViewModel> {
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): ImplausibleReasonViewModel {
		// Koin throws here if the caller passed no Long at index 0.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return ImplausibleReasonViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			analyticsHelper = scope.get<AnalyticsHelper>(parameters = ImplausibleReasonAnalyticsParams(widgetId)),
			reportProvider = scope.get<AnonMeterReportProvider>(
				parameters = ImplausibleReasonProviderParams(widgetId)
			)

		)
	}
}
