/*
 * Builds the send-result view model as a Koin definition, reading the widget id from the first
 * parameter. The tile data container is taken from the scope as is. The analytics helper and
 * report provider each receive the same id through separate parameter objects.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.ui.screens.sendresult.SendResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SendResultViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, SendResultViewModel> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SendResultViewModel {
		// Resolution fails unless the caller supplied a Long as parameter 0.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return SendResultViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			analyticsHelper = scope.get<AnalyticsHelper>(parameters = SendResultAnalyticsParams(widgetId)),
			reportProvider = scope.get<AnonMeterReportProvider>(
				parameters = SendResultProviderParams(widgetId)
			)
		)
	}
}
