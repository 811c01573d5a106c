/*
 * Turns epoch milliseconds into German day, month, year and 24-hour time separated by a middle
 * dot, or an empty string on failure.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private val formatter =
        SimpleDateFormat("dd.MM.yyyy · HH:mm", Locale.GERMANY).apply {
            // The zone is read once, when the object is first initialized.
            timeZone = TimeZone.getDefault()
        }

    fun format(epochMilli: Long): String {
        return runCatching {
            formatter.format(Date(epochMilli))
        }.getOrDefault("")
    }
}
