/*
 * Registers the Koin definitions for the basic offers widget, as the large widget's modules do: the
 * shared offers API on the content hub client, its web repository under the repository interface,
 * the offers and widget-settings view models for one widget id, and the analytics helper that
 * takes the widget id as a parameter.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersAPI
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersRepository
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersWebRepository
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersSettings
import de.galsator.endiosone.oneWidgetOffersBasic.tile.OffersWidgetBasic

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val apisModule = module {
	single<OneWidgetOffersAPI> { get<OneIOService>().contentHubClient(OneWidgetOffersAPI::class.java) }
}

private val repositoriesModule = module {
	single { OneWidgetOffersWebRepository(get(), get()) } bind OneWidgetOffersRepository::class
}

private val viewModelsModule = module {
	viewModel { (widgetId: Long) ->
		OneWidgetOffersViewModel(widgetId, get(), get(), get<AnalyticsHelper> { parametersOf(widgetId) }, get())
	}

	viewModel { (widgetId: Long) -> OneWidgetSettingsViewModel(widgetId, OneWidgetOffersSettings::class) }
}

private val analyticsModule = module {
	factory { (widgetId: Long) -> AnalyticsHelper(widgetId, get(), OffersWidgetBasic.OFFERS_WIDGET_NAME, get()) }
}

val basicKoinModules = listOf(apisModule, repositoriesModule, viewModelsModule, analyticsModule)
