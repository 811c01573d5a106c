/*
 * Retrofit interface of the Google Directions web API (JSON output), built on customClient with
 * https://maps.googleapis.com by DirectionsRepositoryImpl.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.api

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DirectionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DirectionsAPI {
    @GET("/maps/api/directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("mode") mode: String?,
        @Query("key") key: String,
    ): Response<DirectionsResponse>
}
