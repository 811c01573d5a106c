/*
 * Builds the offline view model as a Koin definition from the widget id in the first parameter.
 * The network state flow and tile data container come from the scope without parameters. The
 * report-sending use case and report provider are each resolved with that same id through their
 * own parameter objects.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.ui.screens.offline.OfflineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OfflineViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, OfflineViewModel> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OfflineViewModel {
		// Koin throws here if parameter 0 is missing or is not a Long.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return OfflineViewModel(
			networkState = scope.get<NetworkStateFlow>(),
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			sendAnonMeterReportUseCase = scope.get<SendAnonMeterReportUseCase>(
				parameters = OfflineUseCaseParams(widgetId)
			),
			reportProvider = scope.get<AnonMeterReportProvider>(
				parameters = OfflineProviderParams(widgetId)
			)
		)
	}
}
