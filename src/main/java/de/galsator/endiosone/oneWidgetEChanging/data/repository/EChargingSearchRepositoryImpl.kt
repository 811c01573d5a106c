/*
 * Implements EChargingSearchRepository by sending free-text address input, together with a
 * latitude and longitude, to the API's address search.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetEChanging.data.network.api.EChargingApi
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchResponse
import de.galsator.endiosone.oneWidgetEChanging.domain.repository.EChargingSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class EChargingSearchRepositoryImpl @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val api : EChargingApi,
) : EChargingSearchRepository {
    override suspend fun searchAddress(
        addressString: String,
        lat: Double,
        lng: Double
    ): DomainResult<EChargingSearchResponse> = withContext(contextProvider.io()) {
        // The lookup runs in the context from contextProvider.io(), and executeSafe wraps it so
        // the caller gets a DomainResult instead of the raw search response; the three arguments
        // are passed through unchanged.
        executeSafe {
            api.searchAddress(addressString, lat, lng)
        }
    }
}
