/*
 * Retrofit interface of the weather service behind the galsator API's connector: the forecast for a
 * coordinate pair ("lat,lon") and a number of days, answered as a WeatherResponse.
 */
package de.galsator.endiosone.oneWidgetWeather.network

import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OneWeatherAPI {

    @GET("v2/connect?to=weatherService&process=forecast&version=1")
    suspend fun getWeatherRssFeed(
        @Query("latLong") latLong: String,
        @Query("nrOfDays") nrOfDays: Int,
    ): Response<WeatherResponse>
}
