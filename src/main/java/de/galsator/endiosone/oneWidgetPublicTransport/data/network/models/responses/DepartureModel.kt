/*
 * Single departure from a station, with a planned time in epoch milliseconds formatted as HH:mm in
 * German locale and a delay kept as a raw string.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DepartureModel(
    val stationName: String = "",
    val name: String = "",
    val line: String? = null,
    val direction: String = "",
    val type: String = "",
    val plannedTimestamp: Long = 0,
    val delay: String? = null
) {

    companion object {
        private const val TIME_FORMAT_HH_MM = "HH:mm"
        private const val ZERO_DELAY_VALUE = "0"
        private val timeFormat: SimpleDateFormat
            = SimpleDateFormat(TIME_FORMAT_HH_MM, Locale.GERMAN)
    }

    private val plannedDateTime: Date
        get() = Date(plannedTimestamp)

    fun getPlannedTimeFormatted(): String {
        return timeFormat.format(plannedDateTime)
    }

    /**
     * Only null or exactly "0" count as no delay, so "5", "" or "00" all count as delayed.
     */
    fun isDelayExists(): Boolean {
        return delay != null && ZERO_DELAY_VALUE != delay
    }
}
