/*
 * Retrofit interface of the Google Directions web API (GET maps/api/directions/json on the maps
 * host): the route from origin to destination through the waypoints ("via:lat,lng|..."), in the
 * travel mode given, authorised by the API key.
 */
package de.galsator.endiosone.oneWidgetCityGuide.data.network

import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DirectionsAPI {
    @GET("maps/api/directions/json")
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("waypoints") waypoints: String,
        @Query("mode") mode: String,
        @Query("key") key: String,
    ): Response<DirectionModel>
}
