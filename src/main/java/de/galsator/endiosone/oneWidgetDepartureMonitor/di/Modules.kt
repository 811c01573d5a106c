/*
 * Wires the departure monitor's dependencies for Koin: per-widget preferences and analytics
 * helpers built from a widget id parameter, a shared API client and repository, and view models
 * created fresh on each request. View models that need widget-specific parts take the widget id as
 * a parameter and pass it on with parametersOf, so callers must supply the id when requesting
 * them.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.di

import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.components.PreferencesComponent
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.oneWidgetDepartureMonitor.data.network.DepartureMonitorAPI
import de.galsator.endiosone.oneWidgetDepartureMonitor.data.repository.DepartureMonitorRepositoryImpl
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.details.viewmodel.StationDetailsViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.viewmodel.MapViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.viewmodel.NearMeViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.viewmodel.SearchViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val preferences = module {
    factory { (widgetId: Long) ->
        DepartureMonitorPreferences(
            PreferencesComponent.getPreferences(widgetId),
            get()
        )
    }
}

private val repository = module {
    // Registered as a single so that the repository's get() calls below can resolve the API
    // client.
    single { NetworkComponent.getIOService().galsatorClient(DepartureMonitorAPI::class.java) }
    single {
        DepartureMonitorRepositoryImpl(
            get(),
            get(),
            get()
        )
    } bind DepartureMonitorRepository::class
}

private val viewModels = module {
    factory { (widgetId: Long) ->
        MainViewModel(widgetId, get(), get(), get { parametersOf(widgetId) })
    }
    // androidApplication() only resolves when Koin was started with an Android context.
    factory { StationDetailsViewModel(androidApplication(), get(), get()) }
    factory { MapViewModel(androidApplication(), get(), get()) }
    factory { NearMeViewModel(androidApplication(), get()) }
    factory { (widgetId: Long) -> SearchViewModel(androidApplication(), get(), get { parametersOf(widgetId) }, get()) }
}

private val analyticsModule = module {
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            "Abfahrtsmonitor",
            get()
        )
    }
}

/**
 * All four modules belong together, because the view models resolve definitions from the other
 * three.
 */
val departureMonitorKoinModules = listOf(
    preferences, repository, viewModels, analyticsModule
)
