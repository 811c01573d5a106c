/*
 * Source of weather forecasts for a coordinate pair and a number of days.
 */
package de.galsator.endiosone.oneWidgetWeather.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse

interface WeatherRepository {
    suspend fun getWeather(latitude: Double, longitude: Double, days: Int): DomainResult<WeatherResponse>
}
