/*
 * Shifts a Date forward by whole calendar days through Calendar, keeping the time of day; month
 * and year roll over.
 */
@file:JvmName("DateUtilsKt")

package de.galsator.endiosone.oneWidgetWindAndSurf.domain

import java.util.Calendar
import java.util.Date

fun Date.tomorrow(): Date = this.addDays(1)

fun Date.dayAfterTomorrow(): Date = this.addDays(2)

fun Date.addDays(amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_MONTH, amount)
    return calendar.time
}
