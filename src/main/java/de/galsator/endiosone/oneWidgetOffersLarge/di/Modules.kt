/*
 * Registers the Koin definitions for the large offers widget. API interfaces are created from
 * OneIOService clients, web repositories wrap them and are exposed under their repository
 * interfaces, and view models receive those repositories. Objects tied to one widget take its id
 * as a Koin parameter, and view models pass that id on to the analytics definition through
 * parametersOf. The four modules are collected in koinModulesLarge so they can be loaded together.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersAPI
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersRepository
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersWebRepository
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersSettings
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionAPI
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionRepository
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionWebRepository
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersAPI
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersRepository
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersWebRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val apisModule = module {
	// The offers API uses the content hub client, while the redemption and users APIs below use
	// the galsator client.
	single<OneWidgetOffersAPI> {
		get<OneIOService>().contentHubClient(
			OneWidgetOffersAPI::class
				.java
		)
	}

	single<OneWidgetOffersRedemptionAPI> {
		get<OneIOService>().galsatorClient(OneWidgetOffersRedemptionAPI::class.java)
	}

	single<OneWidgetOffersUsersAPI> {
		get<OneIOService>().galsatorClient(OneWidgetOffersUsersAPI::class.java)
	}
}

val repositoriesModule = module {
	// Because of bind, each repository can be requested by its interface type; its two constructor
	// arguments are filled by type from the container.
	single { OneWidgetOffersWebRepository(get(), get()) } bind OneWidgetOffersRepository::class

	single {
		OneWidgetOffersRedemptionWebRepository(
			get(),
			get()
		)
	} bind OneWidgetOffersRedemptionRepository::class

	single {
		OneWidgetOffersUsersWebRepository(
			get(),
			get()
		)
	} bind OneWidgetOffersUsersRepository::class
}

val viewModelsModule = module {
	// Callers must pass the widget id when requesting this view model, and the id is handed on so
	// the analytics helper is built for the same widget.
	viewModel { (widgetId: Long) ->
		OneWidgetOffersViewModel(
			widgetId,
			get(),
			get(),
			get<AnalyticsHelper> { parametersOf(widgetId) },
			get()
		)
	}

	viewModel { (widgetId: Long) -> OneWidgetSettingsViewModel(widgetId, OneWidgetOffersSettings::class) }

	// Only the analytics helper receives the widget id; the view model itself is built without it.
	viewModel { (widgetId: Long) -> OneWidgetOffersRedemptionViewModel(get(), get(), get<AnalyticsHelper> { parametersOf(widgetId) }) }

	// Takes no parameter, so it can be requested without a widget id.
	viewModel { OneWidgetOffersUsersViewModel(get(), get(), get()) }
}

val analyticsModule = module {
	// Callers must supply the widget id through parametersOf; the fixed string is passed to the
	// helper along with it.
	factory { (widgetId: Long) ->
		AnalyticsHelper(
			widgetId,
			get(),
			"Angebote-Welt",
			get()
		)
	}
}

/**
 * Koin resolves get() when an object is created, so the order of this list does not affect lookups
 * across modules.
 */
val koinModulesLarge = listOf(apisModule, repositoriesModule, viewModelsModule, analyticsModule)
