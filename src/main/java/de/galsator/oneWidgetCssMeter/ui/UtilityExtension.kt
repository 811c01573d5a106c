/*
 * Formatting helpers for the reading screens: a date gains a resource-defined wording when it
 * falls on the current day, and unit text from the backend is swapped for its display form.
 */
package de.galsator.oneWidgetCssMeter.ui

import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetCssMeter.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun SimpleDateFormat.formatToday(date: Date): String {
    // The resource string serves as a format pattern that receives the already formatted date as
    // its single argument.
    return if (date.isToday()) {
        String.format(
            Locale.GERMAN,
            getString(R.string.css_meter_confirm_today_date_format).orEmpty(),
            format(date)
        )
    } else {
        format(date)
    }
}

/**
 * Checks whether this date is today.
 */
fun Date.isToday(): Boolean {
    val today: Calendar = Calendar.getInstance()
    val date: Calendar = Calendar.getInstance()
    date.time = this
    // Only day, month and year are compared, using the Calendar's default zone, so any time of
    // that day counts as today.
    return today[Calendar.DAY_OF_MONTH] == date[Calendar.DAY_OF_MONTH]
            && today[Calendar.MONTH] == date[Calendar.MONTH]
            && today[Calendar.YEAR] == date[Calendar.YEAR]
}

fun String.unitToCubicMeter(): String {
    // Every occurrence of the backend unit text is replaced, not just the first.
    return replace(
        oldValue = getString(R.string.css_meter_reading_cubic_meter_backend_value).orEmpty(),
        newValue = getString(R.string.css_meter_reading_cubic_meter_display_value).orEmpty()
    )
}
