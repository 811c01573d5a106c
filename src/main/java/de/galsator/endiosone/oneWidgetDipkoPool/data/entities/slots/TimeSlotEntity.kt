/*
 * Turns a time slot, given as a day in epoch milliseconds plus HH:mm start and end strings, into a
 * TimeSlotModel with full start and end Dates.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.slots

import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeSlotEntity(
    private val id: Long,
    private val parentDate: Long,
    private val start: String,
    private val end: String,
    private val availableTickets: Int,
) {

    private val date get() = Date(parentDate)
    /**
     * Parsing HH:mm in GMT yields milliseconds since midnight, so adding that to parentDate gives
     * the instant; "09:30" adds 34,200,000.
     */
    private val startDateTime get() = Date(parentDate + (sdf_HH_mm.parse(start)?.time ?: 0L))
    private val endDateTime get() = Date(parentDate + (sdf_HH_mm.parse(end)?.time ?: 0L))

    fun mapToTimeSlotModel(): TimeSlotModel {
        return TimeSlotModel(
            id = id,
            date = date,
            startTime = start,
            endTime = end,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            availableTickets = availableTickets
        )
    }

    private companion object {
        private const val HH_mm = "HH:mm"
        /**
         * GMT keeps parsed times free of local zone offsets.
         */
        private val sdf_HH_mm get() = SimpleDateFormat(HH_mm, Locale.GERMAN).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
