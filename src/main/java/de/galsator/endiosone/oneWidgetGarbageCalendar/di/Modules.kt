/*
 * Registers the Koin definitions for the garbage calendar tile: an analytics helper, the API
 * client and repository, calendar utilities and three view models. Each view model is requested
 * with a tile id, which is forwarded as a parameter to the tile-scoped preferences and analytics
 * definitions. Callers start Koin with the list from koinModules.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.GarbageCalendarRepository
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.GarbageCalendarRepositoryImpl
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.OneGarbageCalendarAPI
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.GarbageSettingsViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail.GarbageDetailViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.CalendarUtils
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * A getter, so every read builds a new list of the same four modules.
 */
val koinModules: List<Module>
    get() = listOf(
        analyticsModule,
        repositoryModule,
        utilsModule,
        viewModelsModule
    )

private val analyticsModule: Module = module {
    // The caller supplies tileId through parametersOf. Because this is a factory, a new helper is
    // built on every request with the tileId from that request.
    factory { (tileId: Long) ->
        AnalyticsHelper(
            tileId,
            get<TileDataContainer>(),
            "Abfallkalender",
            get<OneAnalyticsService>()
        )
    }
}

private val repositoryModule: Module = module {
    // Builds the API interface once through the shared IO service's galsatorClient.
    single<OneGarbageCalendarAPI>() { get<OneIOService>().galsatorClient(OneGarbageCalendarAPI::class.java) }
    // Bound to the interface type, so consumers ask for GarbageCalendarRepository and receive the
    // implementation.
    single<GarbageCalendarRepository>() {
        GarbageCalendarRepositoryImpl(
            get<OneGarbageCalendarAPI>(),
            get<CacheDataSource>(),
            get<CoroutineContextProvider>()
        )
    }
}

private val utilsModule: Module = module {
    // androidApplication() only works if Koin was started with an Android context.
    single { CalendarUtils(androidApplication(), get<CoroutineContextProvider>()) }
}

private val viewModelsModule: Module = module {
    // Must be requested with a tileId, for example viewModel { parametersOf(42L) }. The same id
    // reaches the view model, its preferences and its analytics helper.
    viewModel { (tileId: Long) ->
        GarbageCalendarViewModel(
            androidApplication(),
            get<OnePreferences> { parametersOf(tileId) },
            tileId,
            get<NetworkStateLiveData>(),
            get<GarbageCalendarRepository>(),
            get<TileDataContainer>(),
            get<AnalyticsHelper> { parametersOf(tileId) }
        )
    }
    // Takes Application through get<Application>() rather than androidApplication().
    viewModel { (tileId: Long) ->
        GarbageSettingsViewModel(
            get<Application>(),
            get<GarbageCalendarRepository>(),
            get<CalendarUtils>(),
            get<OnePreferences> { parametersOf(tileId) })
    }
    // Needs only the repository and the preferences for this tile.
    viewModel { (tileId: Long) ->
        GarbageDetailViewModel(
            get<GarbageCalendarRepository>(),
            get<OnePreferences> { parametersOf(tileId) }
        )
    }
}
