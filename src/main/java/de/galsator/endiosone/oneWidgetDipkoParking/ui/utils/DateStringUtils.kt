/*
 * Formats epoch times and dates for display, and turns the span between two dates into localized
 * hours-and-minutes text. Pattern formatting uses SimpleDateFormat with the default locale. The
 * getDate*String methods delegate to Android DateUtils, which follows the device locale. Both
 * duration methods share one helper that splits the span into whole hours and leftover minutes.
 * They differ only in spacing, the connector word and how a zero span is shown.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import android.content.Context
import android.text.format.DateUtils
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetDipkoParking.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateStringUtils {

    fun getCurrentEpochMilliSeconds(): Long {
        return System.currentTimeMillis()
    }

    fun formatDateTimeFromEpochMillis(
        epochMillis: Long,
        pattern: DateStringPatterns = DateStringPatterns.DEFAULT
    ): String {

        // Any exception thrown while formatting, such as one for a pattern SimpleDateFormat
        // rejects, returns an empty string instead of propagating.
        return runCatching {
            SimpleDateFormat(pattern.datePattern, Locale.getDefault()).format(
                Date(
                    epochMillis
                )
            )
        }.getOrDefault("")
    }

    enum class DateStringPatterns(val datePattern: String) {
        DEFAULT("dd.MM.yy - HH:mm"),
        DATE_ONLY("dd.MM.yyy")
    }

    /**
     * Integer division truncates toward zero. From 10:00:00 to 11:35:59 is 5759 s, which gives
     * hours 1 and minutes 5759 % 3600 / 60 = 35. Leftover seconds are dropped, and an end before
     * the start gives negative parts.
     */
    private fun getDurationHoursMinutes(from: Date, to: Date): Pair<Long, Long> {
        val differenceInSeconds = (to.time - from.time) / TimeUnit.SECONDS.toMillis(1L)

        val hours = differenceInSeconds / TimeUnit.HOURS.toSeconds(1L)
        val minutes = differenceInSeconds % TimeUnit.HOURS.toSeconds(1L) / TimeUnit.MINUTES.toSeconds(1L)

        return Pair(hours, minutes)
    }

    fun getDurationStringShort(startDate: Date, endDate: Date): String {
        val (hours, minutes) = getDurationHoursMinutes(startDate, endDate)

        val hoursSymbol = getString(R.string.one_widget_dipko_parking_duration_short_hours_symbol)
        val minutesSymbol = getString(R.string.one_widget_dipko_parking_duration_short_minutes_symbol)

        return StringBuilder().apply {
            val hoursString = "$hours$hoursSymbol"
            val minutesString = "$minutes$minutesSymbol"

            // A zero span still shows both parts, each 0 followed by its symbol. Otherwise any
            // part that is zero is left out, so 1 h 0 m shows only the hours part.
            if (hours == 0L && minutes == 0L) {
                append("$hoursString $minutesString")
            } else {
                if (hours != 0L) {
                    append("$hoursString ")
                }

                if (minutes != 0L) {
                    append(minutesString)
                }
            }
        }.toString()
    }

    fun getDurationStringLong(startDate: Date, endDate: Date): String {
        val (hours, minutes) = getDurationHoursMinutes(startDate, endDate)

        val hoursSymbol = getString(R.string.one_widget_dipko_parking_duration_long_hours_symbol)
        val minutesSymbol = getString(R.string.one_widget_dipko_parking_duration_long_minutes_symbol)
        val andSymbol = getString(R.string.one_widget_dipko_parking_and)

        return StringBuilder().apply {
            val hoursString = "$hours $hoursSymbol"
            val minutesString = "$minutes $minutesSymbol"

            // Unlike the short form, a zero span shows only the minutes part. For 1 h 35 m the
            // result is the hours part, the and-word, then the minutes part.
            if (hours == 0L && minutes == 0L) {
                append(minutesString)
            } else {
                val hoursPresent = hours != 0L

                // hours
                if (hoursPresent) {
                    append("$hoursString ")
                }

                // minutes
                if (minutes != 0L) {
                    // The connector is written only when both hours and minutes are non-zero.
                    if (hoursPresent) {
                        append("$andSymbol ")
                    }
                    append(minutesString)
                }
            }
        }.toString()
    }

    fun getExpiryDateString(date: Date): String {
        // Gives a two-digit month and two-digit year separated by a slash, formatted with the
        // default locale.
        return SimpleDateFormat("MM/yy", Locale.getDefault()).format(date)
    }

    /**
     * Shows the abbreviated weekday, date and year without a time. getDateTimeString adds the
     * time. getShortDateTimeString drops the weekday and the forced year, leaving DateUtils to
     * decide whether to show the year.
     */
    fun getDateString(context: Context, date: Date): String {
        return DateUtils.formatDateTime(context, date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or
                    DateUtils.FORMAT_ABBREV_ALL)
    }

    fun getDateTimeString(context: Context, date: Date): String {
        return DateUtils.formatDateTime(context, date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or
                    DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_TIME)
    }

    fun getShortDateTimeString(context: Context, date: Date): String {
        return DateUtils.formatDateTime(context, date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    }
}
