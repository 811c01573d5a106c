/*
 * Holds a point's dated values and selects those for a time slot by comparing date strings from
 * DateUtils.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

import de.galsator.endiosone.oneWidgetWindAndSurf.domain.DateUtils

data class Coordinate(
    val lat: Double,
    val lon: Double,
    val dates: List<DateValue>,
) {

    fun getTimeSlotValue(timeSlot: TimeSlot): Double? {
        val dayTimeString = DateUtils.getDayTimeStringForTimeSlot(timeSlot)
        // Exact match; first hit wins, null if none.
        return dates.find { dateValue ->
            dateValue.date == dayTimeString
        }?.value
    }

    fun getTimeSlotValues(timeSlot: TimeSlot): List<DateValue> {
        val day = DateUtils.getDayStringForTimeSlot(timeSlot)
        // Substring match keeps all entries of that day, in order.
        return dates.filter { dateValue ->
            dateValue.date.contains(day)
        }
    }
}
