/*
 * Immutable per-day weather record; the two lists hold integer series of wind speeds and wave
 * heights.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.model

import java.util.Date

data class DayWeatherModel(
    val airTemperature: Date,
    val waterTemperature: String,
    val weatherIcon: String,
    val windSpeed: String,
    val windSpeeds: List<Int>,
    val waveHeights: List<Int>
)
