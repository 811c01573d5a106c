/*
 * Retrofit declarations for one geocoding route. Fixed query parameters in each path pick the
 * process, and the arguments are appended as further query parameters.
 */
package de.galsator.endiosone.foundation.geocoder.domain.api

import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocoderApi {
    @GET("/v2/connect?to=geocodingService&process=autocomplete&version=1")
    suspend fun getAutocompleteResults(
        @Query("q") query: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<SearchResponse>

    @GET("/v2/connect?to=geocodingService&process=reverse&version=1")
    suspend fun getReverseResults(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Response<SearchResponse>
}
