package de.galsator.endiosone.oneWidgetWeather.views

/**
 * Entry to draw the weather increase and decrease line.
 *
 * @property minTemp The minimum weather temperature.
 * @property maxTemp The maximum weather temperature.
 * @property currentTemp The current temperature.
 * @property prevTemp The temperature before the current temperature.
 * @property nextTemp The temperature after the current temperature.
 */
data class GraphTemperatureEntry(
    val minTemp: Float,
    val maxTemp: Float,
    val currentTemp: Float,
    val prevTemp: Float,
    val nextTemp: Float
)
