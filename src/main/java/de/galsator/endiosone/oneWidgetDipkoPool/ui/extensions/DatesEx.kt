/*
 * Calendar helpers that set Berlin time and move a calendar to the first or last millisecond of
 * its day; the day properties change the receiver itself and return it.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import java.util.Calendar
import java.util.TimeZone

private const val TIME_VALUE_0 = 0
private const val TIME_VALUE_23 = 23
private const val TIME_VALUE_59 = 59

fun Calendar.applyBerlinTZ(): Calendar = apply {
    timeZone = TimeZone.getTimeZone("Europe/Berlin")
}

val Calendar.endOfTheDay: Calendar
    get() = apply {
        set(Calendar.HOUR_OF_DAY, TIME_VALUE_23)
        set(Calendar.MINUTE, TIME_VALUE_59)
        set(Calendar.SECOND, TIME_VALUE_59)
        set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
    }

val Calendar.startOfTheDay: Calendar
    get() = apply {
        set(Calendar.HOUR_OF_DAY, TIME_VALUE_0)
        set(Calendar.MINUTE, TIME_VALUE_0)
        set(Calendar.SECOND, TIME_VALUE_0)
        set(Calendar.MILLISECOND, TIME_VALUE_0)
    }

/**
 * Both calendars are truncated to midnight in their own time zones before comparing, and the
 * receiver is left modified as a side effect.
 */
fun Calendar.isToday() = Calendar.getInstance().run {
    startOfTheDay.timeInMillis == this@isToday.startOfTheDay.timeInMillis
}
