/*
 * Compares two epoch-millisecond timestamps, either by calendar day or by hour and minute. Each
 * timestamp becomes a fresh Calendar in the default time zone and locale. A comparator then checks
 * only its own two fields, so all other fields are ignored.
 */
package de.galsator.endiosone.oneDetailActivity.mvp.view

import java.util.Calendar
import java.util.Comparator

/**
 * [Comparator] that compares [Calendar.DAY_OF_YEAR] and
 * [Calendar.YEAR] in this particular order.
 */
private val dayComparator: Comparator<Calendar> =
    compareBy<Calendar> { it.get(Calendar.DAY_OF_YEAR) }
        .thenBy { it.get(Calendar.YEAR) }

/**
 * [Comparator] that compares [Calendar.HOUR_OF_DAY] and
 * [Calendar.MINUTE] in this particular order.
 */
private val timeComparator: Comparator<Calendar> =
    compareBy<Calendar> { it.get(Calendar.HOUR_OF_DAY) }
        .thenBy { it.get(Calendar.MINUTE) }

/**
 * Long extension to quickly check whether two timestamps are on the same
 * day of the same year.
 *
 * @param otherMillis a second timestamp in milliseconds.
 * @return true if both are on the same day of the year, false if not.
 *
 * @see Calendar
 */
fun Long.isSameDateAs(otherMillis: Long): Boolean {
    val comparator = dayComparator
    // The same day-of-year in two different years gives a nonzero year comparison, so the result
    // is false.
    return comparator.compare(
        this.toDate(),
        otherMillis.toDate()
    ) == 0
}

/**
 * Checks whether two timestamps share the same hour and minute.
 */
fun Long.isSameTimeAs(otherMillis: Long): Boolean {
    val comparator = timeComparator
    // The date is not checked, so 09:30 on two different days counts as the same time.
    return comparator.compare(
        this.toDate(),
        otherMillis.toDate()
    ) == 0
}

/**
 * The default time zone decides the day and hour, so the same two timestamps can compare
 * differently on devices in other zones.
 */
private fun Long.toDate(): Calendar {
    return Calendar.getInstance().apply {
        this.timeInMillis = this@toDate
    }
}
