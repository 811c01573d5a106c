/*
 * Builds the pending-reading view model as a Koin definition, reading the widget id from the first
 * parameter. The tile data container and network state flow are taken from the scope without
 * parameters. The report provider and report-sending use case each receive the same id through
 * their own parameter objects, so sending and reading use one widget.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading.PendingReadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PendingReadingViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, PendingReadingViewModel> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PendingReadingViewModel {
		// Resolution fails unless a Long was supplied at index 0.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return PendingReadingViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			reportProvider = scope.get<AnonMeterReportProvider>(
				parameters = PendingReadingProviderParams(widgetId)
			),
			sendAnonMeterReportUseCase = scope.get<SendAnonMeterReportUseCase>(
				parameters = PendingReadingUseCaseParams(widgetId)
			),
			networkState = scope.get<NetworkStateFlow>()
		)
	}
}
