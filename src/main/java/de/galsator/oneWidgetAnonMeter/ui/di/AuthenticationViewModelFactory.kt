/*
 * Builds the authentication view model as a Koin definition, reading the widget id from the first
 * parameter. Every dependency, including the repository and the report provider, is taken from the
 * scope without parameters, so the id reaches the view model only through its own widgetId
 * argument.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.AuthenticationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthenticationViewModelFactory(private val application: Application) :
	Function2<Scope, ParametersHolder, AuthenticationViewModel> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthenticationViewModel {
		// Resolution fails unless the caller supplied a Long at index 0.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return AuthenticationViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			repository = scope.get<AnonMeterRepository>(),
			reportProvider = scope.get<AnonMeterReportProvider>(),
			contextProvider = scope.get<CoroutineContextProvider>()
		)
	}
}
