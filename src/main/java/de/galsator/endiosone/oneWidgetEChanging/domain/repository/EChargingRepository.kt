/*
 * Suspending contract that turns a StationsRequest into StationsResponse data, wrapped in a
 * DomainResult so callers handle success or failure.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetEChanging.data.network.request.StationsRequest
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.StationsResponse

interface EChargingRepository {
    suspend fun getStations(request: StationsRequest): DomainResult<StationsResponse>
}
