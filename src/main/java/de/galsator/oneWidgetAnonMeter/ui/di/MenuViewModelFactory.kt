/*
 * Builds the menu view model as a Koin definition from the widget id in the first parameter. Only
 * the analytics helper is resolved with that id. The tile data container and link service come
 * from the scope without parameters.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.ui.screens.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MenuViewModelFactory(
	private val application: Application
) : Function2<Scope, ParametersHolder, MenuViewModel> {
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): MenuViewModel {
		// Koin throws here if parameter 0 is absent or not a Long.
		val widgetId = parametersHolder.elementAt<Long>(0, Long::class)
		return MenuViewModel(
			application = application,
			widgetId = widgetId,
			tileDataContainer = scope.get<TileDataContainer>(),
			analyticsHelper = scope.get<AnalyticsHelper>(
				parameters = MenuAnalyticsParams(widgetId)
			),
			deeplinkService = scope.get<OneWidgetLinkService>()
		)
	}
}
