/*
 * Pairs a forecast list with the station that produced it, and judges emptiness by the forecast
 * alone.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * The weather response
 *
 * @property forecast Forecast for the following days [List] of [OneWidgetWeatherContentModel]
 * @property station Information about the weather-station
 */
data class WeatherResponse(
    val forecast: List<OneWidgetWeatherContentModel> = emptyList(),
    val station: WeatherStation
): Emptyable {
    /** The response counts as empty when it has no forecast. */
    override fun isEmpty(): Boolean {
        // The station is not checked, so a filled-in station cannot make the response non-empty.
        return this.forecast.isEmpty()
    }
}
