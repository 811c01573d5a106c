/*
 * Koin wiring for profile deletion: the API client is built from OneIOService, the repository gets
 * it plus a coroutine context provider, and the confirmation view model gets the repository and
 * the logout, cache-clearing and token-saving use cases.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.di

import de.galsator.endionsone.foundation.oneUiProfileDeletion.network.ProfileDeletionApi
import de.galsator.endionsone.foundation.oneUiProfileDeletion.repository.ProfileDeletionRepository
import de.galsator.endionsone.foundation.oneUiProfileDeletion.repository.ProfileDeletionRepositoryImpl
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.ProfileDeletionConfirmationViewModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module

private val repositoryModules = module {
    // A single, so every get() for ProfileDeletionApi returns the same client.
    single { get<OneIOService>().galsatorClient(ProfileDeletionApi::class.java) as ProfileDeletionApi }
    // bind also registers this single under ProfileDeletionRepository.
    single {
        ProfileDeletionRepositoryImpl(
            contextProvider = get(),
            api = get()
        )
    } bind ProfileDeletionRepository::class
}

private val viewModelsModule = module {
    // A factory, so each injection creates a new view model, unlike the singles.
    factory {
        ProfileDeletionConfirmationViewModel(
            app = androidApplication(),
            profileDeletionRepo = get(),
            logoutUseCase = get(),
            clearCacheUseCase = get(),
            saveJwsTokenUseCase = get()
        )
    }
}

/**
 * Load both lists together, since the view model's get() needs the repository.
 */
fun profileDeletionKoinModule() = listOf(
    viewModelsModule,
    repositoryModules
)
