/*
 * Retrofit interface of the sensor backend (customClient on the widget's SIGFOX_URL): the last
 * message of one parking sensor, by its device id, with its time and occupied flag (1 = occupied).
 */
package de.galsator.endiosone.oneWidgetSmartParking.network

import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSigfoxResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OneWidgetSmartParkingSigfoxAPI {

    @GET("sigfox/devices/{deviceId}/occupancy")
    suspend fun getOccupancy(@Path("deviceId") deviceId: String): Response<OneWidgetSmartParkingSigfoxResponse>
}
