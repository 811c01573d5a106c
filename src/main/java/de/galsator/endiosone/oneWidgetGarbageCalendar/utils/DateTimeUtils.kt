/*
 * Builds calendars set to the start of the day by zeroing hour, minute, second and millisecond.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import java.util.Calendar

fun currentCalendarRoundedToHours(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar
}

/**
 * Mutates and returns the receiver itself, so callers holding the same instance see the change.
 */
fun Calendar.startOfTheDay(): Calendar {
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
    return this
}
