/*
 * Shares one German short date-and-time formatter for display text.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data

import java.text.DateFormat
import java.util.Locale

object DateUtils {
    val dfShortShort: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.GERMAN)
}
