/*
 * Supplies the coordinates and day count for a weather request, with seven days by default.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import de.galsator.endiosone.foundation.components.LocationComponent

/**
 * Coordinates default to the configured location when it is positive,
 * otherwise to fixed fallback coordinates.
 */
data class WeatherRequestDetails(
    val latitude: Double =
        LocationComponent.configLocation.latitude?.let {

            /**
             * Only strictly positive values pass, so 0.0 or a negative latitude such as -33.9 uses
             * the fixed fallback.
             */
            if (it > 0.0) {
                it
            } else null

        } ?: 52.6794484,

    val longitude: Double =
        LocationComponent.configLocation.longitude?.let {

            // The same rule applies here, so a western longitude such as -3.7 is replaced.
            if (it > 0.0) {
                it
            } else null

        } ?: 9.1629619,

    val days: Int = 7
)
