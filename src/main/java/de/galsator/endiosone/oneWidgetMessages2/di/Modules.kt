/*
 * Koin modules that wire the messages widget: the API client feeds the repository, which feeds the
 * main view model along with analytics, tile storage, coroutine contexts and network state. The
 * Long parameter is passed in when the main view model is requested and forwarded to the analytics
 * helper.
 */
package de.galsator.endiosone.oneWidgetMessages2.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetMessages2.data.network.api.MessagesAPI
import de.galsator.endiosone.oneWidgetMessages2.data.repository.MessagesRepositoryImpl
import de.galsator.endiosone.oneWidgetMessages2.domain.repository.MessagesRepository
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.FileViewModel
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val analyticsModule = module {
    // As a factory, a new helper is built on each request, so each parameter value gets its own
    // helper.
    factory {
        (param: Long) -> AnalyticsHelper(param, get<TileDataContainer>(), "1.0.0", get<OneAnalyticsService>())
    }
}

val repositoryImplModule = module {
    // The bind makes this one instance resolvable as MessagesRepository, which is the type
    // MainViewModel asks for.
    single { MessagesRepositoryImpl(get<MessagesAPI>(), get<CoroutineContextProvider>()) } bind MessagesRepository::class
}

val viewModelsModule = module {
    viewModel { (param: Long) ->
        MainViewModel(androidApplication(),
            param,
            get<MessagesRepository>(),
            get<TileDataContainer>(),
            get<AnalyticsHelper>(parameters = { parametersOf(param) }),
            get<CoroutineContextProvider>(),
            get<NetworkStateFlow>())
    }
    // FileViewModel needs only the application.
    viewModel { FileViewModel(androidApplication()) }
}

val dataModule = module {
    // The MessagesAPI client is created once, from the shared IO service.
    single { NetworkComponent.getIOService().galsatorClient(MessagesAPI::class.java) }
}

/**
 * Dependencies are looked up when requested, so the order of this list does not matter.
 */
val koinModules = listOf(
    analyticsModule,
    viewModelsModule,
    repositoryImplModule,
    dataModule
)
