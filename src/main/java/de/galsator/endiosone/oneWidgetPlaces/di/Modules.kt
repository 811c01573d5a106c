/*
 * Registers Koin definitions: one shared repository instance, and a places view model created per
 * widget id.
 */
package de.galsator.endiosone.oneWidgetPlaces.di

import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetPlaces.data.PlacesRepositoryImpl
import de.galsator.endiosone.oneWidgetPlaces.domain.PlacesRepository
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlacesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoriesModule = module {
    // Bound to the interface, so every PlacesRepository request gets this one instance.
    single { PlacesRepositoryImpl() } bind PlacesRepository::class
}

val viewModelsModule = module {
    // Callers pass the id as a parameter; the other four dependencies must come from another
    // loaded module.
    viewModel { (id: Long) ->
        PlacesViewModel(
            id,
            get<NetworkStateLiveData>(),
            get<PlacesRepository>(),
            get<GoogleKeysInfo>(),
            get<TileDataContainer>()
        )
    }
}

val koinModules = listOf(
    viewModelsModule,
    repositoriesModule
)
