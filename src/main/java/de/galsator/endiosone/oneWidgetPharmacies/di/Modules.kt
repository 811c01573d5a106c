/*
 * Wires the pharmacies widget into Koin: network APIs feed singleton repositories, a fused
 * location client feeds a LocationProvider, and a parameterised ViewModel pulls in repositories,
 * location, mapper, dispatchers and a tile-specific AnalyticsHelper. Definitions resolve lazily at
 * first injection, so dependencies such as cache, containers, styles and logger only need to be
 * registered in the same Koin application when a consumer is created.
 */
package de.galsator.endiosone.oneWidgetPharmacies.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetPharmacies.data.network.OneWidgetPharmaciesEmergencyAPI
import de.galsator.endiosone.oneWidgetPharmacies.data.network.OneWidgetPharmaciesPharmacyAPI
import de.galsator.endiosone.oneWidgetPharmacies.data.repository.PharmaciesEmergencyRepositoryImpl
import de.galsator.endiosone.oneWidgetPharmacies.data.repository.PharmaciesPharmacyRepositoryImpl
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesEmergencyRepository
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesPharmacyRepository
import de.galsator.endiosone.oneWidgetPharmacies.screens.PharmaciesViewModel
import de.galsator.endiosone.oneWidgetPharmacies.screens.mapper.EmergenciesDataMapper
import de.galsator.endiosone.oneWidgetPharmacies.utils.DispatcherProvider
import de.galsator.endiosone.oneWidgetPharmacies.utils.DispatcherProviderImp
import de.galsator.endiosone.oneWidgetPharmacies.utils.LocationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val repositoryModule = module {
    // The pharmacy API is built from the container's OneIOService through its content-hub client.
    single<OneWidgetPharmaciesPharmacyAPI> { get<OneIOService>().contentHubClient(OneWidgetPharmaciesPharmacyAPI::class.java) }
    // The emergency API goes through the static NetworkComponent service rather than the
    // container, using the galsator client.
    single<OneWidgetPharmaciesEmergencyAPI> { NetworkComponent.getIOService().galsatorClient(OneWidgetPharmaciesEmergencyAPI::class.java) }

    // Both repositories are singletons, so every PharmaciesViewModel instance shares the same
    // repository and its cache.
    single<PharmaciesPharmacyRepository> {
        PharmaciesPharmacyRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get(),
            pharmacyApi = get()
        )
    }

    single<PharmaciesEmergencyRepository> {
        PharmaciesEmergencyRepositoryImpl(
            cacheDataSource = get(),
            contextProvider = get(),
            emergencyApi = get()
        )
    }
}

private val locationModule = module {
    // androidContext() throws unless the Koin application was started with an Android context.
    single<FusedLocationProviderClient> {
        LocationServices.getFusedLocationProviderClient(androidContext())
    }

    single<LocationProvider> {
        LocationProvider(
            fusedLocationClient = get<FusedLocationProviderClient>(),
            oneLocationContainer = get()
        )
    }
}

private val viewModelModule = module {
    // Callers must pass the tile id as a parameter, for example parametersOf(42L); it is stored on
    // the ViewModel and forwarded to the AnalyticsHelper lookup.
    viewModel { (tileId: Long) ->
        PharmaciesViewModel(
            application = androidApplication(),
            pharmacyRepository = get(),
            emergencyRepository = get(),
            locationProvider = get(),
            emergenciesDataMapper = get(),
            tileDataContainer = get(),
            dispatcherProvider = get(),
            oneStyles = get(),
            logger = get(),
            widgetId = tileId,
            analyticsHelper = get() { parametersOf(tileId) }
        )
    }
}

private val analyticsModule = module {
    // The tile id arrives through the parametersOf call in the ViewModel definition; the fixed
    // label is passed alongside it.
    factory<AnalyticsHelper> {( tileId: Long) ->
        AnalyticsHelper(
            tileId,
            get(),
            "Apotheken & Notdienste",
            get()
        )
    }
}

private val utilsModule = module {
    single { EmergenciesDataMapper() }
    single<DispatcherProvider> { DispatcherProviderImp() }
}

/**
 * Exposes every module as one list so the host can load them together.
 */
val pharmaciesKoinModules: List<Module> = listOf(
    analyticsModule,
    locationModule,
    repositoryModule,
    utilsModule,
    viewModelModule
)
