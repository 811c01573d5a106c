/*
 * Suspending contract for address search: it takes free text plus a latitude and longitude and
 * returns an EChargingSearchResponse wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchResponse

interface EChargingSearchRepository {
    suspend fun searchAddress(
        addressString: String,
        lat: Double,
        lng: Double
    ): DomainResult<EChargingSearchResponse>
}
