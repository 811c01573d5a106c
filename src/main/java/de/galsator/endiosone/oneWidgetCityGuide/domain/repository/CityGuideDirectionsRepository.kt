/*
 * Reads a walking (or other mode) route between two points through optional waypoints.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionModel

interface CityGuideDirectionsRepository {
    suspend fun getDirections(origin: String, destination: String, waypoints: String, mode: String): DomainResult<DirectionModel>
}
