/*
 * Gson opening hours: open-now flag and weekday text lines, mapped from snake_case keys.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

import com.google.gson.annotations.SerializedName

data class OneWidgetPlacesOpeningHours(
    @SerializedName("open_now")
    val openNow: Boolean,
    @SerializedName("weekday_text")
    val weekdayText: List<String>
)
