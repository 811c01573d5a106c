/*
 * Registers the Koin definitions for the e-charging widget. The view models receive a widget id
 * when they are created. The API client and both repositories are shared singletons, while the
 * analytics helper, which takes a tile id, is built per request. Callers load the exported list into Koin.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetEChanging.data.network.api.EChargingApi
import de.galsator.endiosone.oneWidgetEChanging.data.repository.EChargingRepositoryImpl
import de.galsator.endiosone.oneWidgetEChanging.data.repository.EChargingSearchRepositoryImpl
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingRepository
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingSearchRepository
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.MapEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.search.SearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val viewModelsModule = module {
    // The analytics helper is resolved for the same widget id
    viewModel { (widgetId: Long) ->
        MainEChargingViewModel(androidApplication(), widgetId, get(), get {
            parametersOf(
                widgetId,
            )
        })
    }

    viewModel { (widgetId: Long) ->
        val tileDataContainer: TileDataContainer = get()
        MapEChargingViewModel(widgetId, get(), tileDataContainer)
    }

    viewModel { SearchViewModel(get()) }
}

private val analyticsModule = module {
    // As a factory, this is built for each request with the tileId supplied.
    factory { (tileId: Long) ->
        AnalyticsHelper(tileId, get(), "E-Lades\u00e4ulen", get())
    }
}

private val repositoryModule = module {
    // Every repository that asks for EChargingApi shares this one client.
    single<EChargingApi> { get<OneIOService>().galsatorClient(EChargingApi::class.java) }

    single<EChargingRepository> {
        EChargingRepositoryImpl(
            get<CoroutineContextProvider>(),
            get(),
        )
    }

    single<EChargingSearchRepository> {
        EChargingSearchRepositoryImpl(get<CoroutineContextProvider>(), get())
    }
}

/**
 * Koin resolves definitions lazily, so this order need not follow the dependency order.
 */
val eChargingKoinModules: List<Module> = listOf(
    analyticsModule,
    repositoryModule,
    viewModelsModule,
)
