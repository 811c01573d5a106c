/*
 * Time helpers of the events widget: the current time cut to the full hour (the start of the
 * window events are asked for), and whether two instants fall on the same local day.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

import java.util.Calendar
import java.util.concurrent.TimeUnit

fun currentMillisRoundedToHours(): Long =
    System.currentTimeMillis().let { it - it % TimeUnit.HOURS.toMillis(1) }

fun isTheSameDay(firstMillis: Long, secondMillis: Long): Boolean {
    val first = Calendar.getInstance().apply { timeInMillis = firstMillis }
    val second = Calendar.getInstance().apply { timeInMillis = secondMillis }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}
