/*
 * Source of the smart parking spots (content hub) and of each spot's live occupancy (sensor
 * backend); OneWidgetSmartParkingWebRepository asks both over the network.
 */
package de.galsator.endiosone.oneWidgetSmartParking.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingQueryBody
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSigfoxResponse
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpotResponse

interface OneWidgetSmartParkingRepository {
    suspend fun getParkingSpots(body: OneWidgetSmartParkingQueryBody): DomainResult<OneWidgetSmartParkingSpotResponse>

    suspend fun getOccupancy(deviceId: String): DomainResult<OneWidgetSmartParkingSigfoxResponse>
}
