/*
 * Directions between two points (walking legs of a trip), as RouteDetailsViewModel asks for them.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DirectionsResponse

interface DirectionsRepository {
    suspend fun getDirections(origin: String?, destination: String?, mode: String?): DomainResult<DirectionsResponse>
}
