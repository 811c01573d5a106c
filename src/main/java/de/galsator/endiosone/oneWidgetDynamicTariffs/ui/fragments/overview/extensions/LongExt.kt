/*
 * Date helpers that decide whether a timestamp is tomorrow and whether the chart may step back or
 * forward from a timestamp inside the available data range. Each check builds German-locale
 * Calendars and compares single fields (year, month, week of year or day of year), chosen by the
 * BarChartCalendarType.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import java.util.Calendar
import java.util.Locale

const val DAYS_PER_WEEK = 7

/**
 * Both are computed from the clock on each read, so they follow the day. Only the hour is zeroed;
 * the minutes and seconds keep their values from that moment.
 */
val todayMillis get() = Calendar.getInstance(Locale.GERMANY)
    .apply {
        set(Calendar.HOUR_OF_DAY, 0)
    }.let {
        it.timeInMillis
    }

val tomorrowCalendar get() = Calendar.getInstance(Locale.GERMANY)
    .apply {
        set(Calendar.HOUR_OF_DAY, 0)
        // add carries the day over into the next month or year when needed.
        add(Calendar.DAY_OF_YEAR, 1)
    }

fun Long.isTomorrow(): Boolean {

    val beginningCurrentDate = Calendar.getInstance(Locale.GERMANY)
    val selectedDate = Calendar.getInstance(Locale.GERMANY)

    selectedDate.timeInMillis = this

    // True only when both timestamps fall in the same year and the selected day of year is exactly
    // one above today's.
    return beginningCurrentDate.get(Calendar.DAY_OF_YEAR) + 1 == selectedDate.get(Calendar.DAY_OF_YEAR) && beginningCurrentDate.get(
        Calendar.YEAR
    ) == selectedDate.get(Calendar.YEAR)
}

fun Long.isPreviousEnabled(
    dataAvailableFrom: Long,
    calendarType: BarChartCalendarType,
): Boolean {

    val beginningCurrentDate = Calendar.getInstance(Locale.GERMANY)
    beginningCurrentDate.timeInMillis = this

    val beginningAvailableDate = Calendar.getInstance(Locale.GERMANY)
    beginningAvailableDate.timeInMillis = dataAvailableFrom

    // Each flag compares one field on its own. Every type except YEAR also accepts an earlier
    // year: for example, data available from November of last year with a current date in March
    // gives true for MONTH through yearDifference.
    val yearDifference = beginningAvailableDate.get(Calendar.YEAR) < beginningCurrentDate.get(Calendar.YEAR)
    val monthDifference = beginningAvailableDate.get(Calendar.MONTH) < beginningCurrentDate.get(Calendar.MONTH)
    val weekDifference = beginningAvailableDate.get(Calendar.WEEK_OF_YEAR) < beginningCurrentDate.get(Calendar.WEEK_OF_YEAR)
    val dayDifference = beginningAvailableDate.get(Calendar.DAY_OF_YEAR) < beginningCurrentDate.get(Calendar.DAY_OF_YEAR)

    return when(calendarType) {
        BarChartCalendarType.YEAR -> {
            yearDifference
        }

        BarChartCalendarType.MONTH -> {
            monthDifference || yearDifference
        }

        BarChartCalendarType.WEEK -> {
            weekDifference || yearDifference
        }

        BarChartCalendarType.DAY -> {
            dayDifference || yearDifference
        }
    }
}

fun Long.isNextEnabled(
    dataAvailableTo: Long,
    calendarType: BarChartCalendarType
): Boolean {

    val beginningCurrentDate = Calendar.getInstance(Locale.GERMANY)
    beginningCurrentDate.timeInMillis = this

    val beginningAvailableDate = Calendar.getInstance(Locale.GERMANY)
    beginningAvailableDate.timeInMillis = dataAvailableTo

    // Mirror of isPreviousEnabled: a later field in dataAvailableTo than in the current timestamp
    // enables the next step. For example, DAY with current day 100 and available-to day 101 in the
    // same year gives true.
    val yearDifference = beginningAvailableDate.get(Calendar.YEAR) > beginningCurrentDate.get(Calendar.YEAR)
    val monthDifference = beginningAvailableDate.get(Calendar.MONTH) > beginningCurrentDate.get(Calendar.MONTH)
    val weekDifference = beginningAvailableDate.get(Calendar.WEEK_OF_YEAR) > beginningCurrentDate.get(Calendar.WEEK_OF_YEAR)
    val dayDifference = beginningAvailableDate.get(Calendar.DAY_OF_YEAR) > beginningCurrentDate.get(Calendar.DAY_OF_YEAR)

    return when(calendarType) {
        BarChartCalendarType.YEAR -> {
            yearDifference
        }

        BarChartCalendarType.MONTH -> {
            monthDifference || yearDifference
        }

        BarChartCalendarType.WEEK -> {
            weekDifference || yearDifference
        }

        BarChartCalendarType.DAY -> {
            dayDifference || yearDifference
        }
    }
}
