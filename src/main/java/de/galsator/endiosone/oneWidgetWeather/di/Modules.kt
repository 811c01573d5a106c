/*
 * Declares the Koin dependency graph for the weather widget and returns it as one list through
 * koinModules. The API client is built by the shared OneIOService, the repository is a single
 * instance, and each OverviewViewModel is created per request with an AnalyticsHelper resolved for
 * the same widget id.
 */
package de.galsator.endiosone.oneWidgetWeather.di

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetWeather.network.OneWeatherAPI
import de.galsator.endiosone.oneWidgetWeather.network.WeatherRepository
import de.galsator.endiosone.oneWidgetWeather.network.WebWeatherRepository
import de.galsator.endiosone.oneWidgetWeather.ui.overview.viewmodel.OverviewViewModel

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoriesModule = module {
    single<OneWeatherAPI> {
        val galsatorIO: OneIOService = get()
        galsatorIO.galsatorClient(OneWeatherAPI::class.java)
    }

    single {
        // bind registers this same single instance for lookups by WeatherRepository, so consumers
        // can ask for the interface instead of the concrete class.
        WebWeatherRepository(
            get(),
            get(),
            get()
        )
    } bind WeatherRepository::class

    // The user's last known location, read by the tiles for their title.
    factory<LocationModel> { get<OneLocationContainer>().getLastKnownUserLocationFromStorage() }
}

val analyticsModule = module {
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            "Wetter",
            get()
        )
    }
}

fun viewModelsModule(application: Application) = module {
    // Callers must pass the widget id through parametersOf; it is then forwarded to the
    // AnalyticsHelper lookup below.
    factory { (widgetId: Long) ->
        OverviewViewModel(
            application,
            widgetId,
            get(),
            get(),
            get(),
            get<AnalyticsHelper> { parametersOf(widgetId) }
        )
    }
}

fun koinModules(application: Application): List<Module> =
    listOf(viewModelsModule(application), repositoriesModule, analyticsModule)
