/*
 * Builds Calendar instances passed through applyBerlinTZ, and holds one shared German-locale
 * formatter that prints the full weekday name, then day, month and four-digit year.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.utils

import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyBerlinTZ
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {

    private const val DATE_FORMAT_EEEE_DD_MM_YYYY = "EEEE, dd.MM.yyyy"
    val sdfEEEEddMMyyyy = SimpleDateFormat(DATE_FORMAT_EEEE_DD_MM_YYYY, Locale.GERMAN)

    /**
     * The zone is applied before timeInMillis is set, so the instant stays exact and only its
     * field values follow that zone.
     */
    fun getBerlinCalendarInstance(dateTimeMs: Long): Calendar {
        val calendar = getBerlinCalendarInstance()
        calendar.timeInMillis = dateTimeMs
        return calendar
    }

    fun getBerlinCalendarInstance(): Calendar = Calendar.getInstance().applyBerlinTZ()

}
