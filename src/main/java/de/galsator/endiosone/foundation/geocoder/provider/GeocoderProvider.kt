/*
 * Wires geocoding into Koin: the API client comes from OneIOService, the repository combines it
 * with a CoroutineContextProvider, and the view model receives that repository.
 */
package de.galsator.endiosone.foundation.geocoder.provider

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.geocoder.data.repository.GeocoderRepository
import de.galsator.endiosone.foundation.geocoder.data.repository.GeocoderRepositoryImpl
import de.galsator.endiosone.foundation.geocoder.domain.api.GeocoderApi
import de.galsator.endiosone.foundation.geocoder.ui.GeocoderViewModel
import de.galsator.endiosone.foundation.network.service.OneIOService
import org.koin.dsl.module

object GeocoderProvider {

    /**
     * With createdAtStart false, the singletons are built on first lookup rather than when Koin
     * starts.
     */
    val module = module(createdAtStart = false) {
        single<GeocoderApi> {
            get<OneIOService>().galsatorClient(GeocoderApi::class.java)
        }

        single<GeocoderRepository> {
            GeocoderRepositoryImpl(
                get<CoroutineContextProvider>(),
                get<GeocoderApi>()
            )
        }

        // Each lookup creates a fresh view model, and all of them share the one repository
        // singleton.
        factory {
            GeocoderViewModel(repository = get())
        }
    }
}
