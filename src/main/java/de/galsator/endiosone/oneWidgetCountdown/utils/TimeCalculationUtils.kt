/*
 * Millisecond and calendar arithmetic for countdowns: one function counts the calendar days
 * crossed between two instants, and the other splits the absolute gap between two instants into
 * days, hours, minutes and seconds.
 */
package de.galsator.endiosone.oneWidgetCountdown.utils

import java.util.Calendar
import kotlin.math.abs

private const val SECOND_IN_MS = 1000L
private const val MINUTE_IN_MS = SECOND_IN_MS * 60
private const val HOUR_IN_MS = MINUTE_IN_MS * 60
private const val DAY_IN_MS = HOUR_IN_MS * 24

/**
 * Mutates c. It starts from the day-of-year gap and adds each whole year's length until from's
 * year reaches to's year. For example, Dec 31 2023 (day 365) to Jan 2 2024 (day 2) gives -363 +
 * 365 = 2.
 */
fun getDiffDays(c: Calendar, fromTime: Long, toTime: Long): Int {
    if (toTime <= fromTime) {
        return 0
    }

    c.timeInMillis = toTime
    val toYear = c.get(Calendar.YEAR)
    val toDayOfYear = c.get(Calendar.DAY_OF_YEAR)

    c.timeInMillis = fromTime
    var diff = 0

    diff += (toDayOfYear - c.get(Calendar.DAY_OF_YEAR))
    while (c.get(Calendar.YEAR) < toYear) {
        diff += c.getActualMaximum(Calendar.DAY_OF_YEAR)
        c.add(Calendar.YEAR, 1)
    }

    return diff
}

/**
 * The result does not depend on argument order because the gap is absolute. For example,
 * 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
 */
fun getSeparatedDiffTime(fromTime: Long, toTime: Long): SeparatedTime {
    val diff = abs(toTime - fromTime)

    val seconds = diff / 1000 % 60
    val minutes = diff / (60 * 1000) % 60
    val hours = diff / (60 * 60 * 1000) % 24
    val days = diff / (24 * 60 * 60 * 1000)

    return SeparatedTime(days, hours, minutes, seconds)
}
