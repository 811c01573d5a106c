/*
 * Declares Koin modules. API clients and the repository are singletons built from the shared
 * OneIOService, and view models receive the Application captured when the module is built plus
 * per-screen parameters.
 */
package de.galsator.oneWidgetAnylineDigital.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.oneWidgetAnylineDigital.data.network.api.AnylineApi
import de.galsator.oneWidgetAnylineDigital.data.network.api.AnylineContentHubApi
import de.galsator.oneWidgetAnylineDigital.data.network.repository.AnylineRepositoryImpl
import de.galsator.oneWidgetAnylineDigital.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnylineDigital.ui.screens.help.AnylineHelpViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.summary.SummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    single { get<OneIOService>().galsatorClient(AnylineApi::class.java) }
    single { get<OneIOService>().contentHubClient(AnylineContentHubApi::class.java) }
    // One repository instance answers lookups for AnylineRepository, and its four constructor
    // arguments are resolved by type from the graph.
    single { AnylineRepositoryImpl(get(), get(), get(), get()) } bind AnylineRepository::class
}

fun viewModelsModule(application: Application) = module {
    // The caller must supply tileId as a parameter when requesting this view model, and the
    // remaining argument comes from the graph.
    viewModel { (tileId: Long) -> MainAnylineDigitalViewModel(application, tileId, get()) }
    // Here the caller passes the whole TileData rather than an id.
    viewModel { (tileData: TileData) -> SummaryViewModel(application, get(), tileData) }
    viewModel { (tileId: Long) -> AnylineHelpViewModel(application, tileId, get(), get()) }
}
