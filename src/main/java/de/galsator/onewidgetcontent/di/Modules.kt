/*
 * Wires the content widget's dependencies for Koin: the content API and repository, the
 * category-list use case, three view models and an analytics helper. Each view model receives the
 * widget id given when it is requested and passes it on, through parametersOf, to resolve its
 * analytics helper. Types fetched without parameters, such as OneIOService, OneLogger and
 * CacheDataSource, must come from other loaded modules.
 */
package de.galsator.onewidgetcontent.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.onewidgetcontent.models.OneWidgetContentViewModel
import de.galsator.onewidgetcontent.network.ContentRepository
import de.galsator.onewidgetcontent.network.OneContentAPI
import de.galsator.onewidgetcontent.network.WebContentRepository
import de.galsator.onewidgetcontent.ui.fragments.ContentItemsViewModel
import de.galsator.onewidgetcontent.ui.fragments.categories.CategoryListViewModel
import de.galsator.onewidgetcontent.ui.fragments.categories.GetCategoryListUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    // OneIOService's contentHubClient builds the client for the OneContentAPI interface, and one
    // instance is shared.
    single<OneContentAPI>{ get<OneIOService>().contentHubClient(OneContentAPI::class.java) }
    single<ContentRepository> { WebContentRepository(get<OneLogger>(),get<OneContentAPI>(), get<CacheDataSource>(), get<CoroutineContextProvider>()) } bind ContentRepository::class
}

val useCaseModule = module {
    single { GetCategoryListUseCase(androidApplication(), get()) }
}

val viewModelsModule = module {
    // Callers must pass the widget id, and the last dependency is resolved with that same id.
    viewModel { (widgetId:Long) -> OneWidgetContentViewModel(widgetId, get(), get(), get(), get(), get{ parametersOf(widgetId)}) }
    viewModel { (widgetId:Long, hubId: Int) -> ContentItemsViewModel(widgetId, hubId, get(), get(), get { parametersOf(widgetId) }) }
    // Unlike the items view model, this one takes a nullable Long hub id.
    viewModel { (widgetId:Long, hubId: Long?) -> CategoryListViewModel(androidApplication(), widgetId, hubId, get(), get(), get { parametersOf(widgetId) }) }
}

val analyticsModule = module {
    factory { (widgetId:Long)-> AnalyticsHelper(widgetId, get<TileDataContainer>(), "Content", get<OneAnalyticsService>()) }
}

val koinModules = listOf(repositoryModule, useCaseModule, viewModelsModule, analyticsModule)
