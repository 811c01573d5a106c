package de.galsator.endiosone.oneWidgetWeather.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The categories of the Weather-Widget
 *
 * @param categoryCond label of the condition category
 * @param categoryRain label of the rain category
 * @param categoryWind label of the wind category
 * @param temperatureOfFirstWeatherItem first temperature, can be set later
 */
@Parcelize
data class OneWidgetWeatherContentModelCategory(
    val categoryCond: String = "Kond.",
    val categoryRain: String = "Regen",
    val categoryWind: String = "Wind",
    var temperatureOfFirstWeatherItem: Float? = null
): OneWidgetWeatherAbstractAdapterModel(), Parcelable
