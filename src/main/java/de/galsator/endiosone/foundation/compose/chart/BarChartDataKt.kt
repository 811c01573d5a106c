/*
 * Prepares bar data for a chart. getFilteredData keeps only entries in the target's day, week,
 * month or year, and for every span except DAY it merges them into one bar per weekday, day of
 * month or month, summing values and keeping the first timestamp. getRoundedMinValue and
 * getRoundedMaxValue give the y-axis bounds, which are whole numbers split into three equal steps
 * unless every value lies within -1..1.
 */
package de.galsator.endiosone.foundation.compose.chart

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

internal fun List<BarChartData>.getRoundedMaxValue(): Double {
    // The maximum is clamped to at least 0 so the axis always includes zero, and an empty list
    // gives 0.
    val maxValue = this.maxOfOrNull { it.value }?.coerceAtLeast(0.0) ?: 0.0
    // Adjust rounding based on decimal places
    return if (!showDecimals) {
        val roundedMinValue = getRoundedMinValue()
        (roundedMinValue + ceil(ceil(maxValue - roundedMinValue).div(3)) * 3)
    } else {
        maxValue
    }
}

internal fun List<BarChartData>.getRoundedMinValue(): Double {
    // The minimum is clamped to at most 0 and floored in the whole-number case, so -2.5 becomes
    // -3.
    val minValue = this.minOfOrNull { it.value }?.coerceAtMost(0.0) ?: 0.0
    return if (!showDecimals) floor(minValue) else minValue
}

/**
 * True when every value lies within -1..1, and an empty list also counts as true.
 */
private val List<BarChartData>.showDecimals: Boolean
    get() = (maxOfOrNull { it.value } ?: 0.0) <= 1 && (minOfOrNull { it.value } ?: 0.0) >= -1

internal fun List<BarChartData>.getFilteredData(
    calendarType: BarChartCalendarType,
    calendar: Calendar,
): List<BarChartData> = when (calendarType) {
    BarChartCalendarType.DAY -> getDayData(calendar)
    BarChartCalendarType.WEEK -> getWeekData(calendar)
    BarChartCalendarType.MONTH -> getMonthData(calendar)
    BarChartCalendarType.YEAR -> getYearData(calendar)
}

private fun List<BarChartData>.getDayData(targetCalendar: Calendar): List<BarChartData> {
    val calendar = getInstance(Locale.GERMANY) // Use GERMANY locale
    return filter {
        // One Calendar is reset for each entry instead of creating a new one per element.
        calendar.timeInMillis = it.timestamp
        calendar[DAY_OF_MONTH] == targetCalendar[DAY_OF_MONTH] &&
                calendar[MONTH] == targetCalendar[MONTH] &&
                calendar[YEAR] == targetCalendar[YEAR]
    }
}

private fun List<BarChartData>.getWeekData(targetCalendar: Calendar): List<BarChartData> {
    val calendar = getInstance(Locale.GERMANY) // Use GERMANY locale for week
    val targetWeekCalendar = getInstance(Locale.GERMANY).apply { timeInMillis = targetCalendar.timeInMillis }
    val targetWeek = targetWeekCalendar[WEEK_OF_YEAR]
    val targetWeekYear = targetWeekCalendar.weekBasedYear()

    // Filter for dates in the same week and year
    val filteredData = filter { data ->
        calendar.timeInMillis = data.timestamp
        // Both week numbers use the GERMANY locale's week rules.
        val week = calendar[WEEK_OF_YEAR]
        val year = calendar.weekBasedYear()

        // Check if it's the same week and year as targetCalendar
        week == targetWeek && year == targetWeekYear
    }

    // Group by day of the week and first item of day
    return filteredData.groupBy { data ->
        calendar.timeInMillis = data.timestamp
        // After the filter to one week, each weekday key stands for a single date, and groupBy
        // keeps the order in which keys first appear.
        calendar[DAY_OF_WEEK] // Group by day of the week
    }.map { (_, dayData) ->
        BarChartData(
            value = dayData.sumOf { it.value },
            timestamp = dayData.first().timestamp
        )
    }
}

private fun Calendar.weekBasedYear(): Int = when {
    this[WEEK_OF_YEAR] == 1 && this[MONTH] == Calendar.DECEMBER -> this[YEAR] + 1
    this[WEEK_OF_YEAR] >= 52 && this[MONTH] == Calendar.JANUARY -> this[YEAR] - 1
    else -> this[YEAR]
}

private fun List<BarChartData>.getMonthData(targetCalendar: Calendar): List<BarChartData> {
    val calendar = getInstance(Locale.GERMANY) // Use GERMANY locale
    return filter {
        calendar.timeInMillis = it.timestamp
        calendar[MONTH] == targetCalendar[MONTH] &&
                calendar[YEAR] == targetCalendar[YEAR]
    }.groupBy { data ->
        calendar.timeInMillis = data.timestamp
        // Within one month, each day-of-month key is a single date.
        calendar[DAY_OF_MONTH] // Group by day of the month
    }.map { (_, dayData) ->
        BarChartData(
            value = dayData.sumOf { it.value },
            timestamp = dayData.first().timestamp
        )
    }
}

private fun List<BarChartData>.getYearData(targetCalendar: Calendar): List<BarChartData> {
    val calendar = getInstance(Locale.GERMANY) // Use GERMANY locale

    // Filter for dates in the same year
    val filteredData = filter { data ->
        calendar.timeInMillis = data.timestamp
        val year = calendar[YEAR]

        // Check if it's the same year as targetCalendar
        year == targetCalendar[YEAR]
    }

    // Group by month and first item of month
    return filteredData.groupBy { data ->
        calendar.timeInMillis = data.timestamp
        // Months are zero-based Calendar constants, so one bar is made per month present.
        calendar[MONTH]
    }.map { (_, dayData) ->
        BarChartData(
            value = dayData.sumOf { it.value },
            timestamp = dayData.first().timestamp
        )
    }
}
