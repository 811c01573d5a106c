/*
 * Renders epoch milliseconds as "dd.MM.yyyy · HH:mm" and returns an empty string on failure. The
 * time zone is read once, when the object is first used.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private val formatter = SimpleDateFormat("dd.MM.yyyy · HH:mm", Locale.GERMANY).apply {
        timeZone = TimeZone.getDefault()
    }

    fun format(epochMilli: Long): String = runCatching {
        formatter.format(Date(epochMilli))
    }.getOrElse { "" }
}
