/*
 * Builds the Koin dependency graph for the donation widget: ViewModels are created per request
 * with a caller-supplied tile ID, while the repository is one shared instance.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.di

import android.app.Application
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.oneWidgetDonationPlatform.data.repository.DonationPlatformRepositoryImpl
import de.galsator.endiosone.oneWidgetDonationPlatform.domain.repository.DonationPlatformRepository
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel.CheckDonationCodeViewModel
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel.GetDonationCodeViewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for registering the ViewModels of this widget.
 */
fun viewModelsModule(application: Application): Module = module {
    // factory yields a new ViewModel on each resolution, so the tileId must be passed as a
    // parameter on every lookup.
    factory { (tileId: Long) -> CheckDonationCodeViewModel(application, tileId, get()) }
    factory { (tileId: Long) -> GetDonationCodeViewModel(application, tileId, get()) }
}

/**
 * Koin module for registering the repositories of this widget.
 */
val repositoriesModule = module {
    // A single instance, also reachable through the interface; CoroutineContextProvider must come
    // from another loaded module.
    single { DonationPlatformRepositoryImpl(get<CoroutineContextProvider>()) } bind DonationPlatformRepository::class
}

/**
 * List of the modules of this widget.
 */
fun koinModules(application: Application): List<Module> {
    return listOf(viewModelsModule(application), repositoriesModule)
}
