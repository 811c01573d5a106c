/*
 * Declares a Retrofit service whose suspend calls return raw Response wrappers, so callers must
 * check the HTTP status and body themselves.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.api

import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TideResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.WeatherResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SurfingAPI {

    /**
     * Query values are sent as given; no date format is checked here.
     */
    @GET("services/tide/api/get.php")
    suspend fun getTides(@Query("location") location: String, @Query("date") date: String): Response<List<TideResponse>>

    @GET("services/surfWeather/api/v1/get.php")
    suspend fun getWeather(@Query("token") token: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<WeatherResponse>
}
