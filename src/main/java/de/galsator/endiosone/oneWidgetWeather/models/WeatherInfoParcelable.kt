/*
 * Bundles a day count and coordinates into one mutable Parcelable value.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeatherInfoParcelable(
    var nrOfDays: Int,
    var longitude: Double,
    var latitude: Double,
) : Parcelable
