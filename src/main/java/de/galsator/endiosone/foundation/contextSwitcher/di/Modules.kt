/*
 * Koin modules that wire the context-switcher feature. The API client is created from the shared
 * OneIOService, the repository singleton is built from that API and a coroutine context provider,
 * and the selection view model receives the application and the repository. Koin resolves get()
 * only when it creates an instance, so the modules need not be listed in dependency order.
 */
package de.galsator.endiosone.foundation.contextSwitcher.di

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.contextSwitcher.network.api.ContextSwitcherApi
import de.galsator.endiosone.foundation.contextSwitcher.repository.ContextSwitcherRepository
import de.galsator.endiosone.foundation.contextSwitcher.repository.ContextSwitcherRepositoryImpl
import de.galsator.endiosone.foundation.contextSwitcher.ui.activities.ContextSelectionActivityViewModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val repositoriesModule = module {

    single<ContextSwitcherRepository> {
        ContextSwitcherRepositoryImpl(
            get<ContextSwitcherApi>(),
            get<CoroutineContextProvider>()
        )
    }
}

private val dataModule = module {

    single<ContextSwitcherApi> { get<OneIOService>().galsatorClient(ContextSwitcherApi::class.java) }
}

private val viewModelsModule = module {

    // viewModel yields one instance per owning scope rather than an app-wide singleton.
    viewModel {
        ContextSelectionActivityViewModel(
            androidApplication(),
            get<ContextSwitcherRepository>()
        )
    }
}

/**
 * This is a mutable list, so further modules can be added to it before it is loaded.
 */
val contextSwitcherModules = mutableListOf(
    dataModule,
    viewModelsModule,
    repositoriesModule
)
