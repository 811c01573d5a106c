/*
 * Turns a timestamp into the first and last millisecond of the day, Monday-to-Sunday week, month
 * or year that contains it, using German-locale Calendars. Both ends start from the same day, and
 * the BarChartCalendarType decides how far they are widened.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import java.util.Calendar
import java.util.Locale

const val LAST_HOUR_OF_DAY = 23

const val LAST_MINUTE_OF_HOUR = 59
const val LAST_SECOND_OF_MINUTE = 59
const val LAST_MILLISECOND_OF_SECOND = 999

const val DAYS_FROM_MONDAY_UNTIL_SUNDAY = 6

fun Long.getStartAndEndDate(
    calendarType: BarChartCalendarType
): Pair<Long, Long> {

    // Start date
    val start = Calendar.getInstance(Locale.GERMANY)
    // The start goes to midnight and the stop to 23:59:59.999 of the same day, so DAY needs no
    // further change.
    start.timeInMillis = this
    start[Calendar.HOUR_OF_DAY] = 0
    start[Calendar.MINUTE] = 0
    start[Calendar.SECOND] = 0
    start[Calendar.MILLISECOND] = 0

    // End date
    val stop = Calendar.getInstance(Locale.GERMANY)
    stop.timeInMillis = this
    stop[Calendar.HOUR_OF_DAY] = LAST_HOUR_OF_DAY
    stop[Calendar.MINUTE] = LAST_MINUTE_OF_HOUR
    stop[Calendar.SECOND] = LAST_SECOND_OF_MINUTE
    stop[Calendar.MILLISECOND] = LAST_MILLISECOND_OF_SECOND

    when (calendarType) {
        BarChartCalendarType.DAY -> {
        }

        BarChartCalendarType.WEEK -> {
            // Reading time makes Calendar recompute its fields before DAY_OF_WEEK is set. With the
            // German locale the week begins on Monday, so a Sunday moves back six days.
            start.time
            stop.time

            start[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            stop[Calendar.YEAR] = start[Calendar.YEAR]
            stop[Calendar.DAY_OF_YEAR] = start[Calendar.DAY_OF_YEAR] + DAYS_FROM_MONDAY_UNTIL_SUNDAY
        }

        BarChartCalendarType.MONTH -> {
            start[Calendar.DAY_OF_MONTH] = 1
            // getActualMaximum gives the real length of the month, e.g. 29 for February in a leap
            // year, or 366 days for a leap year below.
            stop[Calendar.DAY_OF_MONTH] = stop.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        BarChartCalendarType.YEAR -> {
            start[Calendar.DAY_OF_YEAR] = 1
            stop[Calendar.DAY_OF_YEAR] = stop.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
    }

    return Pair(start.timeInMillis, stop.timeInMillis)
}
