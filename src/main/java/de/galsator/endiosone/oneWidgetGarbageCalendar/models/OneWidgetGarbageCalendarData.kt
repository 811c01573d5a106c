/*
 * Collection entry mapped from JSON by Gson, holding the pickup time as epoch milliseconds; the
 * Date and day-of-month views are recomputed on every access.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

import com.google.gson.annotations.SerializedName

import java.util.Calendar
import java.util.Date

data class OneWidgetGarbageCalendarData(
    @SerializedName("id") val id: Long,
    @SerializedName("collectionDate") val collectionDateMs: Long,
    @SerializedName("garbageType") val garbageType: String,
    @SerializedName("zipCode") val zipCode: String,
    @SerializedName("streetName") val streetName: String,
    @SerializedName("garbageGroup") val garbageGroup: GarbageType
) {
    val collectionDate: Date
        get() = Date(collectionDateMs)

    /**
     * Uses the device's default time zone, so the same milliseconds can fall on different days on
     * different devices.
     */
    val collectionDayOfMonth: Int
        get() = Calendar.getInstance().also { it.timeInMillis = collectionDateMs }.get(Calendar.DAY_OF_MONTH)
}
