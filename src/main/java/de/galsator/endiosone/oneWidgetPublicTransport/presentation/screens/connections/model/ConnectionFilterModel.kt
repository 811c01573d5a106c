/*
 * Holds the chosen search moment as epoch milliseconds, together with whether it means departure
 * or arrival. updateDate and updateTime rewrite only their own calendar fields and keep the rest.
 * The formatted strings are derived again on each read. The model is mutable, so copy gives a
 * separate instance that can be edited without touching the original. getConnectionString joins
 * the option, date and time into one localized summary.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model

import android.content.Context
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetPublicTransport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ConnectionFilterModel(
    var dateTimeMs: Long,
    var isDepartureOptionSelected: Boolean
) {

    val date: Date
        get() = Date(dateTimeMs)

    /**
     * Uses the German locale, so the weekday abbreviation is German.
     */
    val dateFormattedString: String
        get() = SimpleDateFormat(FORMAT_DATE, Locale.GERMAN).format(date)

    val timeFormattedString: String
        get() = OneFilterBottomSheet.TIME_FORMAT.format(date)

    fun updateDepartureOption(isDepartureOptionSelected: Boolean) {
        this.isDepartureOptionSelected = isDepartureOptionSelected
    }

    /**
     * Month uses Calendar's zero-based numbering, so 0 is January. Hour and minute stay as they
     * were, and the calendar uses the default time zone.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = this.date

        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        this.dateTimeMs = calendar.timeInMillis
    }

    /**
     * Seconds and milliseconds are carried over from the previous value.
     */
    fun updateTime(hours: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = this.date

        calendar[Calendar.HOUR_OF_DAY] = hours
        calendar[Calendar.MINUTE] = minutes

        dateTimeMs = calendar.timeInMillis
    }

    fun copy(): ConnectionFilterModel = ConnectionFilterModel(dateTimeMs, isDepartureOptionSelected)

    /**
     * Returns null when context is null.
     */
    fun getConnectionString(context: Context?): String? {
        val departureOption = if (isDepartureOptionSelected) {
            context?.getString(R.string.one_widget_public_transport_departure)
        } else {
            context?.getString(R.string.one_widget_public_transport_arrival)
        }

        return context?.getString(
            R.string.one_widget_public_transport_connection_text_format,
            departureOption,
            dateFormattedString,
            timeFormattedString
        )
    }

    companion object {
        private const val FORMAT_DATE = "EE dd.MM."

        /**
         * This is a getter, so each read gives a new model set to the current time with departure
         * selected.
         */
        val DEFAULT: ConnectionFilterModel
            get() = ConnectionFilterModel(Date().time, true)
    }
}
