/*
 * Describes a weather station by its coordinates, name and numeric key.
 */
package de.galsator.endiosone.oneWidgetWeather.models

data class WeatherStation(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val key: Long)
