/*
 * Source of the car parks with their live occupancy; ParkingRepositoryImpl asks the parking
 * connector through the cache.
 */
package de.galsator.endiosone.oneWidgetParking.domain

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot

interface ParkingRepository {
    suspend fun getParkingSpots(): DomainResult<List<ParkingSpot>>
}
