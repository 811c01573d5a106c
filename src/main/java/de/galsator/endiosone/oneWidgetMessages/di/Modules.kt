/*
 * Declares the Koin wiring for the messages widget, with one shared API client and repository, and
 * a MainViewModel per area. koinModules returns both modules for loading together.
 */
package de.galsator.endiosone.oneWidgetMessages.di

import android.app.Application
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetMessages.data.network.api.MessagesAPI
import de.galsator.endiosone.oneWidgetMessages.data.repository.MessagesRepositoryImpl
import de.galsator.endiosone.oneWidgetMessages.domain.repository.MessagesRepository
import de.galsator.endiosone.oneWidgetMessages.ui.viewmodel.MainViewModel
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val repositoryModule = module {
    // OneIOService builds one client per container from the MessagesAPI interface class.
    single { get<OneIOService>().galsatorClient(MessagesAPI::class.java) }
    // bind exposes the same single instance as MessagesRepository, and the two get() calls resolve
    // by constructor parameter type.
    single { MessagesRepositoryImpl(get(),get()) }.bind(MessagesRepository::class)
}

fun viewModelsModule(application: Application): Module {
    return module {
        // areaID is read from injection parameters, so callers must pass it, for example
        // parametersOf(5L).
        viewModel { (areaID:Long) ->
            MainViewModel(
                application,
                areaID,
                get<MessagesRepository>(),
                get<TileDataContainer>(),
                get<CoroutineContextProvider>(),
                get<OkHttpClient>()
            )
        }
    }
}

fun koinModules(application: Application) = listOf(
    viewModelsModule(application),
    repositoryModule
)
