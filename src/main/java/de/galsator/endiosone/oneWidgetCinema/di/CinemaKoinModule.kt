/*
 * Wires the cinema widget's dependencies for Koin. One module builds a single CinemaAPI client and
 * a single CinemaRepository on top of it, and the other supplies a shared DateFormatter and the
 * screen view models. Because the repository and formatter are singletons, every view model shares
 * the same instances. CacheDataSource, CoroutineContextProvider, TileDataContainer and
 * OneLocationContainer are not defined here, so they must come from modules loaded alongside
 * these.
 */
package de.galsator.endiosone.oneWidgetCinema.di

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetCinema.api.CinemaAPI
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.cinema.CinemaListViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.detail.CinemaDetailViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.movie.MovieViewModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaSettingsModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepository
import de.galsator.endiosone.oneWidgetCinema.repository.CinemaRepositoryImpl
import de.galsator.endiosone.oneWidgetCinema.utils.DateFormatter
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val repositoryModule = module {
    // Built once, on first request; the get<CinemaAPI>() call below resolves to this same client.
    single {
        NetworkComponent.getIOService().galsatorClient(CinemaAPI::class.java)
    }

    single<CinemaRepository> {
        CinemaRepositoryImpl(
            get<CacheDataSource>(),
            get<CoroutineContextProvider>(),
            get<CinemaAPI>()
        )
    }
}

private val cinemaViewModelsModule = module {
    single {
        DateFormatter()
    }
    // The id is a parameter destructured at injection, so callers must pass it with parametersOf;
    // otherwise creation fails.
    viewModel { (id: Long) ->
        CinemaViewModel(
            androidApplication(),
            id,
            get<TileDataContainer>(),
            get<OneLocationContainer>()
        )
    }
    // Passing CinemaSettingsModel::class sets which settings model type this generic settings view
    // model handles for the given widget id.
    viewModel { (id: Long) -> OneWidgetSettingsViewModel(id, CinemaSettingsModel::class) }
    viewModel {
        MovieViewModel(
            androidApplication(),
            get<CinemaRepository>(),
            get<DateFormatter>()
        )
    }
    viewModel { CinemaListViewModel(androidApplication(), get<CinemaRepository>()) }
    // The detail screens receive the model they show as an injection parameter instead of
    // resolving it from Koin.
    viewModel { (model: MovieModel) ->
        MovieDetailViewModel(
            androidApplication(),
            model,
            get<CinemaRepository>()
        )
    }
    viewModel { (model: CinemaModel) ->
        CinemaDetailViewModel(
            androidApplication(),
            model,
            get<CinemaRepository>()
        )
    }

}

/**
 * Both modules are exported together because the view models depend on the repository defined in
 * the first.
 */
val cinemaKoinModules = listOf(repositoryModule, cinemaViewModelsModule)
