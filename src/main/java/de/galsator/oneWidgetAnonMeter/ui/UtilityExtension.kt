/*
 * Helps display dates and units: it wraps today's formatted date in a decorated pattern from
 * resources, checks whether a date falls on the current day, and swaps the backend's cubic-meter
 * unit text for its display text.
 */
package de.galsator.oneWidgetAnonMeter.ui

import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetAnonMeter.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun SimpleDateFormat.formatToday(date: Date): String {
    return if (date.isToday()) {
        // The resource string serves as a format pattern whose single argument is the date already
        // formatted by this SimpleDateFormat.
        val decoratedFormat = getString(R.string.anon_meter_confirm_today_date_format).orEmpty()
        String.format(Locale.GERMAN, decoratedFormat, this.format(date))
    } else {
        this.format(date)
    }
}

fun Date.isToday(): Boolean {
    // Both calendars use the device's default time zone, so which day counts as today depends on
    // that zone.
    val todayCal = Calendar.getInstance()
    val dateCal = Calendar.getInstance()
    dateCal.time = this
    return (todayCal[Calendar.DAY_OF_MONTH] == dateCal[Calendar.DAY_OF_MONTH]
        && todayCal[Calendar.MONTH] == dateCal[Calendar.MONTH]
        && todayCal[Calendar.YEAR] == dateCal[Calendar.YEAR])
}

fun String.unitToCubicMeter(): String {
    // Every occurrence of the backend text in the string is replaced.
    return this.replace(
        getString(R.string.anon_meter_reading_cubic_meter_backend_value).orEmpty(),
        getString(R.string.anon_meter_reading_cubic_meter_display_value).orEmpty()
    )
}
