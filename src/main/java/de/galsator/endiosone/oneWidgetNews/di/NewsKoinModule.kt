/*
 * Koin module that wires the news widget. It registers one shared NewsAPI built by
 * NetworkComponent's IO service and one NewsRepository built from that API, a CacheDataSource and
 * a CoroutineContextProvider. Each widget id gets its own NewsDetailViewModel. CacheDataSource,
 * CoroutineContextProvider and TileDataContainer are not declared here, so another loaded module
 * must provide them or resolution fails.
 */
package de.galsator.endiosone.oneWidgetNews.di

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetNews.data.network.NewsAPI
import de.galsator.endiosone.oneWidgetNews.data.repository.NewsRepositoryImpl
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository
import de.galsator.endiosone.oneWidgetNews.ui.NewsDetailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newsKoinModule = module {

    //Network
    single { NetworkComponent.getIOService().galsatorClient(NewsAPI::class.java) }

    // Repositories
    single<NewsRepository> {
        // Bound under the NewsRepository interface, so get<NewsRepository>() finds it, while a
        // request for NewsRepositoryImpl would not.
        NewsRepositoryImpl(
            get<CacheDataSource>(),
            get<CoroutineContextProvider>(),
            get<NewsAPI>()
        )
    }

    // ViewModels
    viewModel { (widgetId: Long) ->
        NewsDetailViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            repository = get<NewsRepository>(),
            tileDataContainer = get<TileDataContainer>()
        )
    }
}
