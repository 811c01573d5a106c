/*
 * Retrofit interface of the car park service on the galsator API (galsatorClient): the parking
 * connector behind v2/connect, as the module's neighbours call it. It answers the city's car parks
 * with their live occupancy; a non-empty search keeps those whose name contains it.
 */
package de.galsator.endiosone.oneWidgetParking.data.network

import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ParkingAPI {

    @GET("v2/connect?to=parkingConnector&process=parkingSpots&version=1")
    suspend fun getParkingSpotsAsync(@Query("search") search: String): Response<List<ParkingSpot>>
}
