/*
 * Formats the date for a TimeSlot (today, tomorrow or the day after) from the device clock in
 * US digits, the hour in UTC and the day in the default time zone. The day shift comes from the
 * Date extensions in DateUtilsKt. The class cannot be instantiated, so both formatters are called
 * through the companion.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain

import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TimeSlot
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils private constructor() {

    companion object {
        fun getDayTimeStringForTimeSlot(timeSlot: TimeSlot): String {
            val date = when (timeSlot) {
                TimeSlot.Today -> {
                    Date()
                }
                TimeSlot.Tomorrow -> {
                    Date().tomorrow()
                }
                TimeSlot.DayAfterTomorrow -> {
                    Date().dayAfterTomorrow()
                }
            }
            // Minutes and seconds are literal zeros, so a time of 14:37 gives T14:00:00Z. The Z is
            // literal text, so the date and hour are formatted in UTC.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00'Z'", Locale.US)
            df.timeZone = TimeZone.getTimeZone("UTC")
            return df.format(date);
        }

        fun getDayStringForTimeSlot(timeSlot: TimeSlot): String {
            val date = when (timeSlot) {
                TimeSlot.Today -> {
                    Date()
                }
                TimeSlot.Tomorrow -> {
                    Date().tomorrow()
                }
                TimeSlot.DayAfterTomorrow -> {
                    Date().dayAfterTomorrow()
                }
            }
            // Keeps only the date and a trailing T, with no hour.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'", Locale.US)
            return df.format(date);
        }
    }
}
