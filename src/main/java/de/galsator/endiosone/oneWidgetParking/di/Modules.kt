/*
 * Builds the parking widget's Koin modules: the API client and repository are shared singletons,
 * analytics is bound to the widget id given here, and view models are built per request.
 */
package de.galsator.endiosone.oneWidgetParking.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetParking.data.network.ParkingAPI
import de.galsator.endiosone.oneWidgetParking.data.repository.ParkingRepositoryImpl
import de.galsator.endiosone.oneWidgetParking.domain.ParkingRepository
import de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel.ParkingViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val repositoryModule = module {
    // The API client is created once from the injected OneIOService and reused by every later
    // lookup.
    single { get<OneIOService>().galsatorClient(ParkingAPI::class.java) }
    single {
        // Bound under both types, so asking for ParkingRepository returns this same instance.
        ParkingRepositoryImpl(
            get(),
            get(),
            get()
        )
    } bind ParkingRepository::class
}

private fun viewModelModule(application: Application) = module {
    // Being a factory, every lookup builds a new view model, so callers must pass the widget id as
    // a parameter.
    factory { (appWidgetId: Long) ->
        ParkingViewModel(
            application, appWidgetId,
            get(), get(), get(), get()
        )
    }
}

private fun analyticsModule(widgetId: Long) = module {
    // Unlike the view model's id, this widget id is fixed when koinModules runs.
    single { AnalyticsHelper(widgetId, get(), "Parkhäuser", get()) }
}

fun koinModules(application: Application, widgetId: Long) = listOf(
    repositoryModule, analyticsModule(widgetId),
    viewModelModule(application)
)
