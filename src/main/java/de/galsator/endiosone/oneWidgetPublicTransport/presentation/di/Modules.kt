/*
 * Koin definitions for the public transport widget, split into view models, repositories and
 * analytics, and gathered into one list for loading. A widget id passed by the caller through
 * parametersOf is forwarded to preferences, the favourites repository and AnalyticsHelper, so
 * those parts are built for the same widget. Repositories that need no widget id are shared
 * singletons bound to their domain interfaces. View models are built fresh on each request.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.oneWidgetPublicTransport.data.repository.DirectionsRepositoryImpl
import de.galsator.endiosone.oneWidgetPublicTransport.data.repository.FavouritesRepositoryImpl
import de.galsator.endiosone.oneWidgetPublicTransport.data.repository.GraphQlRepositoryImpl
import de.galsator.endiosone.oneWidgetPublicTransport.data.repository.PublicTransportRepositoryImpl
import de.galsator.endiosone.oneWidgetPublicTransport.domain.models.DeeplinkPayload
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.DirectionsRepository
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.FavouritesRepository
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.GraphQlRepository
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.ConnectionViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.FavoritesListViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.CategoriesViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.RouteDetailsViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.StationViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.OneWidgetPublicTransportGraphQlViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.AutoCompleteViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every view model is a factory, so each request builds a new instance. Callers must pass the
 * parameters in the order that each lambda destructures them, for example widgetId and then
 * deeplinkPayload for PublicTransportViewModel.
 */
val viewModelsModule = module {

    // Only the analytics dependency receives the widgetId, re-wrapped with parametersOf. The
    // repository, tile data and network flow resolve without parameters.
    factory { (widgetId: Long, deeplinkPayload: DeeplinkPayload) ->
        PublicTransportViewModel(
            widgetId = widgetId,
            deeplinkPayload = deeplinkPayload,
            repository = get(),
            analyticsHelper = get(parameters = { parametersOf(widgetId) }),
            tileDataContainer = get(),
            networkState = get()
        )
    }

    factory { (widgetId: Long) ->
        OneWidgetPublicTransportGraphQlViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            repository = get(),
            networkStateLiveData = get()
        )
    }

    factory { (widgetId: Long) ->
        CategoriesViewModel(
            context = androidApplication(),
            widgetId = widgetId,
            repository = get()
        )
    }

    // The caller supplies tileDataContainer as the config values instead of having it resolved.
    // Preferences, the favourites repository and analytics all receive the same widgetId, so they
    // refer to one widget.
    factory { (widgetId: Long, publicTransportConfigValues: PublicTransportConfigValues) ->
        ConnectionViewModel(
            app = androidApplication(),
            configValues = publicTransportConfigValues,
            preferences = get(parameters = { parametersOf(widgetId) }),
            repository = get(),
            favouritesRepository = get(parameters = { parametersOf(widgetId) }),
            analyticsHelper = get(parameters = { parametersOf(widgetId) })
        )
    }

    // This definition takes no parameters, so it can be requested without passing a widget id.
    factory {
        AutoCompleteViewModel(
            app = androidApplication(),
            networkStateLiveData = get(),
            repository = get()
        )
    }

    // The widget-scoped preferences and analytics are resolved with the caller's widgetId.
    factory { (widgetId: Long) ->
        FavoritesListViewModel(
            application = androidApplication(),
            preferences = get(parameters = { parametersOf(widgetId) }),
            analyticsHelper = get(parameters = { parametersOf(widgetId) })
        )
    }

    factory { (widgetId: Long) ->
        RouteDetailsViewModel(
            app = androidApplication(),
            widgetId = widgetId,
            directionsRepository = get(),
            analyticsHelper = get(parameters = { parametersOf(widgetId) })
        )
    }

    factory {
        StationViewModel(
            app = androidApplication(),
            repository = get()
        )
    }
}

/**
 * These repositories do not depend on a widget, so one instance of each is shared. bind lets
 * consumers request the domain interface instead of the Impl class.
 */
val repositoriesModule = module {
    single {
        DirectionsRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get(),
            googleKeysInfo = get()
        )
    }.bind<DirectionsRepository>()

    single {
        PublicTransportRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get()
        )
    }.bind<PublicTransportRepository>()

    single {
        GraphQlRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get()
        )
    }.bind<GraphQlRepository>()

    // Favourites go through widget-scoped preferences, so this is a factory keyed by widgetId.
    // Requesting FavouritesRepository by its interface still requires passing that widgetId.
    factory { (widgetId: Long) ->
        FavouritesRepositoryImpl(
            gson = get(),
            preferences = get(parameters = { parametersOf(widgetId) }),
            contextProvider = get()
        )
    }.bind<FavouritesRepository>()
}

val analyticsModule = module {
    // The widgetId comes from the parametersOf call in the requesting definition. screenName is
    // the same fixed string for every instance.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId = widgetId,
            tileDataContainer = get(),
            widgetName = "Fahrplan",
            analyticsService = get()
        )
    }
}

/**
 * Definitions are resolved lazily when get is called. A module can therefore use definitions from
 * another module in this list whatever their order.
 */
val koinModules = listOf(
    repositoriesModule,
    viewModelsModule,
    analyticsModule,
)
