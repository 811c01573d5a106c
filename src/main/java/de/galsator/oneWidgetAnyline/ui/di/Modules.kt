/*
 * Registers the Koin definitions for this widget: repositoryModule provides single API clients
 * obtained from OneIOService and one repository built on them. viewModelsModule creates view
 * models that share the captured Application and take a tile id or TileData as parameters when
 * they are resolved.
 */
package de.galsator.oneWidgetAnyline.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.oneWidgetAnyline.data.network.api.AnylineApi
import de.galsator.oneWidgetAnyline.data.network.api.AnylineContentHubApi
import de.galsator.oneWidgetAnyline.data.network.repository.AnylineRepositoryImpl
import de.galsator.oneWidgetAnyline.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnyline.ui.screens.help.AnylineHelpViewModel
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.screens.summary.SummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    single<AnylineApi> { get<OneIOService>().galsatorClient(AnylineApi::class.java) }
    single<AnylineContentHubApi> { get<OneIOService>().contentHubClient(AnylineContentHubApi::class.java) }
    // Exposed under the AnylineRepository interface via bind, so consumers that inject the
    // interface receive this single instance.
    single {
        AnylineRepositoryImpl(
            get(),
            get(),
            get<AnylineApi>(),
            get<AnylineContentHubApi>(),
        )
    } bind AnylineRepository::class
}

fun viewModelsModule(application: Application) = module {
    // The tileId passed at resolution is forwarded through parametersOf to the last dependency, so
    // that dependency is built for the same tile as the view model.
    viewModel { (tileId: Long) ->
        MainAnylineViewModel(application, tileId, get(), get(parameters = { parametersOf(tileId) }))
    }
    viewModel { (tileData: TileData) ->
        SummaryViewModel(
            application,
            repository = get(),
            tileData,
        )
    }
    viewModel { (tileId: Long) ->
        AnylineHelpViewModel(
            application,
            tileId,
            get(),
            get(),
        )
    }
}
