/*
 * One leg of a public transport connection, with start and stop names, coordinates, times in epoch
 * milliseconds and delays, parcelable so it can be passed between Android components. It derives
 * HH:mm strings for both times, the leg duration, and a display line built from type, line name
 * and a localized direction phrase.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.content.Context
import android.os.Parcelable
import de.galsator.endiosone.oneWidgetPublicTransport.R
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

@Parcelize
data class ConnectionPartModel(
    val startName: String = "",
    val startLatitude: String = "",
    val startLongitude: String = "",
    val startTime: Long = 0,
    val startDelay: Int = 0,
    val stopName: String = "",
    val stopLatitude: String = "",
    val stopLongitude: String = "",
    val stopTime: Long = 0,
    val stopDelay: Int = 0,
    val lineName: String = "",
    val direction: String? = null,
    val type: String = "",
    val distance: Int? = null,
) : Parcelable {

    companion object {
        private const val TIME_FORMAT_HH_MM = "HH:mm"
        private const val TYPE_FOOTPATH = "Fußweg"
        private val LINE_NAME_REG_EXP = "\\s+".toRegex()
        /**
         * One formatter in the companion object serves every instance, and it formats in the
         * device's default time zone.
         */
        private val timeFormat = SimpleDateFormat(TIME_FORMAT_HH_MM, Locale.GERMAN)
    }

    val startTimeFormatted: String get() = timeFormat.format(Date(startTime))

    val endTimeFormatted: String get() = timeFormat.format(Date(stopTime))

    /**
     * Uses the absolute difference, so swapped times still give a positive value: start 1000 and
     * stop 4000 give 3000.
     */
    val durationMs get() = abs(stopTime - startTime)

    fun getDirectionsText(context: Context): String {
        // A walking leg returns a fixed string and ignores line name and direction.
        if (type == TYPE_FOOTPATH) {
            return context.getString(R.string.one_widget_public_transport_foot_path)
        }
        val routeType = type.takeIf { it.isNotBlank() }
        val routeName = lineName.takeIf { it.isNotBlank() }
        val routeDirection = direction.orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { context.getString(R.string.one_widget_public_transport_route_direction, it) }
        // Blank parts are dropped, and whitespace runs are collapsed, so "Bus", "12  A" and a
        // direction give "Bus 12 A …".
        return listOfNotNull(routeType, routeName, routeDirection)
            .joinToString(separator = " ")
            .replace(LINE_NAME_REG_EXP, " ")
    }
}
