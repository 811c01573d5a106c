/*
 * Koin dependency wiring for the parking widget: a shared API client and repository, view models
 * that take a widgetId parameter, and a use case that is rebuilt on each request. koinModules
 * returns both modules together, so the view models' get() calls can resolve the repository and
 * the other definitions when loaded.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.di

import android.app.Application
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepository
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepositoryImpl
import de.galsator.endiosone.oneWidgetDipkoParking.domain.api.DipkoAPI
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingSettingsModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.usecases.ParkingClusterItemsUseCase
import de.galsator.endiosone.oneWidgetDipkoParking.ui.usecases.ParkingClusterItemsUseCaseImpl
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.SearchViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.TicketsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoriesModule = module {
    // get() fails on first resolution unless some loaded module supplies OneIOService; the API
    // interface is built from it once and reused.
    single<DipkoAPI> { get<OneIOService>().galsatorClient(DipkoAPI::class.java) }
    single<DipkoParkingRepository> {
        DipkoParkingRepositoryImpl(
            get(),
            get(),
            get(),
        )
    }
}

fun viewModelsModule(application: Application) = module {
    // widgetId is destructured from the parameters passed at the injection site, so resolving
    // without them throws.
    viewModel { (widgetId: Long) ->
        MainViewModel(
            application,
            widgetId = widgetId,
            get(),
            get(),
            get(),
        )
    }

    viewModel { (widgetId: Long) ->
        OneWidgetSettingsViewModel(
            widgetId = widgetId,
            dataClass = DipkoParkingSettingsModel::class,
        )
    }

    viewModel { (widgetId: Long) ->
        TicketsViewModel(
            application,
            widgetId = widgetId,
            get(),
            get(),
        )
    }

    viewModel {
        SearchViewModel(
            application,
            get(),
        )
    }

    // factory creates a new instance on every get, unlike the single definitions above.
    factory<ParkingClusterItemsUseCase> {
        ParkingClusterItemsUseCaseImpl()
    }
}

fun koinModules(application: Application): List<Module> = listOf(viewModelsModule(application), repositoriesModule)
