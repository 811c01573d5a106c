/*
 * One month's collection entries, with a German month name derived from dateMs and a lookup of
 * garbage groups per day.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class OneWidgetGarbageCalendarMonthlyData(
    val dateMs: Long = 0,
    val list: List<OneWidgetGarbageCalendarData>? = null
) {
    companion object {
        private const val DATE_FORMAT_MMMM = "MMMM"
    }

    val date: Date
        get() = Date(dateMs)
    val dateMonthFormatString: String
        get() = SimpleDateFormat(DATE_FORMAT_MMMM, Locale.GERMAN).format(date)

    /**
     * Matches on day of month alone; a null list yields an empty list.
     */
    fun getGarbageGroups(realDay: Int): List<GarbageType> = list?.asSequence()?.filter {
        it.collectionDayOfMonth == realDay
    }?.map { it.garbageGroup }?.toList() ?: emptyList()
}
