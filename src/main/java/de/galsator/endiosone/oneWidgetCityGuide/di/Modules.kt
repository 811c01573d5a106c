/*
 * Wires the city guide widget into Koin dependency injection, and the list at the end must be
 * loaded for any of it to resolve. Shared singletons build the Retrofit-style API clients from
 * OneIOService and the repositories that use them. The analytics helper and the tours and widget
 * ViewModels take a widget ID as a Koin parameter. The ViewModel factory forwards its ID to the
 * analytics helper it requests.
 */
package de.galsator.endiosone.oneWidgetCityGuide.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCityGuide.data.network.CityGuideAPI
import de.galsator.endiosone.oneWidgetCityGuide.data.network.DirectionsAPI
import de.galsator.endiosone.oneWidgetCityGuide.data.repository.CityGuideWebRepository
import de.galsator.endiosone.oneWidgetCityGuide.data.repository.DirectionWebRepository
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideDirectionsRepository
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideRepository
import de.galsator.endiosone.oneWidgetCityGuide.ui.fragment.CityGuideMapViewModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.fragment.CityGuideStationsListViewModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.fragment.CityGuideToursListViewModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.viewmodel.OneWidgetCityGuideViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Host handed to customClient for DirectionsAPI, unlike CityGuideAPI, which uses the content hub
 * client.
 */
private const val MAPS_BASE_URL = "https://maps.googleapis.com"

/**
 * Network clients and repositories of the city guide widget
 */
private val repositoriesModule = module {

    single {
        get<OneIOService>().contentHubClient(CityGuideAPI::class.java)
    }

    single {
        get<OneIOService>().customClient(MAPS_BASE_URL, DirectionsAPI::class.java)
    }

    // Each get() is resolved by type, so every constructor argument type needs exactly one
    // definition among the loaded modules; bind lets callers inject the domain interface.
    single {
        DirectionWebRepository(get(), get(), get(), get())
    } bind CityGuideDirectionsRepository::class

    single {
        CityGuideWebRepository(get(), get(), get())
    } bind CityGuideRepository::class
}

val analyticsModule = module {
    // The widget ID is not in the container and must be supplied with parametersOf at the
    // injection site.
    factory { (widgetID: Long) ->
        AnalyticsHelper(
            widgetID,
            get(),
            "Stadtführer",
            get()
        )
    }
}

/**
 * ViewModels of the city guide widget
 */
private val viewModelModule = module {
    // A factory builds a new ViewModel per request, and the same widgetID is passed on to the
    // analytics helper.
    factory { (widgetID: Long) ->
        OneWidgetCityGuideViewModel(
            widgetID,
            get(),
            get(),
            get(parameters = { parametersOf(widgetID) })
        )
    }
    // androidApplication() only resolves when Koin was started with an Android context.
    factory { (widgetID: Long) -> CityGuideToursListViewModel(widgetID, androidApplication(), get()) }
    factory { CityGuideStationsListViewModel(androidApplication(), get()) }
    factory {
        CityGuideMapViewModel(
            androidApplication(),
            get(),
            get()
        )
    }
}

/**
 * All Koin modules of the city guide widget
 */
val koinModules = listOf(repositoriesModule, viewModelModule, analyticsModule)
