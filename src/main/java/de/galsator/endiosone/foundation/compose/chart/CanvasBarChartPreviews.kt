/*
 * Supplies Compose previews for CanvasBarChart: six fixed three-bar sets cover positive, negative
 * and mixed values, with and without decimals, and four previews chart one generated year of
 * hourly data at day, week, month and year scale. The generated series, its comparison copy and
 * the target calendar are top-level values, built once in textual order when the file is first
 * loaded, so every preview shares the same random numbers. previewComparisonChartData reads
 * previewChartData, so it must stay declared below it.
 */
package de.galsator.endiosone.foundation.compose.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.chart.composables.CanvasBarChart
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Subtracted from a uniform draw in [0, 1), this gives a comparison offset in [-0.5, 0.5) per bar.
 */
const val COMPARISON_MAX_DIFFERENCE = 0.5
const val DAYS_PER_YEAR = 365
/**
 * Every preview uses this same fixed-height, full-width size, so the charts can be compared
 * directly.
 */
private val previewModifier = Modifier
    .fillMaxWidth()
    .height(200.dp)

// One entry per hour over a whole year, aligned to the start of the current hour
val previewChartData: List<BarChartData> = (0..TimeUnit.DAYS.toHours(1) * DAYS_PER_YEAR).map {
    // Recomputed for every entry. The remainder modulo one hour in millis is the time elapsed in
    // the current hour, so subtracting it turns 10:37:12 into 10:00:00.
    val currentTimeMillisWithoutMinutesAndSeconds =
        System.currentTimeMillis() - System.currentTimeMillis() % TimeUnit.HOURS.toMillis(1)
    // Index 0 is the current hour and index 8760 (24 × 365) is a year earlier, so the list comes
    // out newest-first and is sorted ascending below.
    val timestamp = currentTimeMillisWithoutMinutesAndSeconds - it * TimeUnit.HOURS.toMillis(1)

    // The difference of two draws from [0, 1) lies in (-1, 1), so the series mixes positive and
    // negative bars. tooltipText is assigned after construction, from the entry's own value.
    BarChartData(
        value = Random.nextDouble() - Random.nextDouble(),
        timestamp = timestamp,
        color = android.graphics.Color.RED
    ).also { entry ->
        entry.tooltipText = entry.value.toString("kWh")
    }
}.sortedWith { data1, data2 -> data1.timestamp.compareTo(data2.timestamp) }
/**
 * The copy keeps each timestamp and shifts only the value, so comparison bars line up with the
 * main bars.
 */
val previewComparisonChartData: List<BarChartData> = previewChartData
    .map { chartData ->
        chartData.copy(value = chartData.value + (Random.nextDouble() - COMPARISON_MAX_DIFFERENCE)).also { entry ->
            entry.tooltipText = entry.value.toString("kWh")
        }
    }
/**
 * Declared nullable but always assigned, which is why the previews can use !!. Calendar months are
 * zero-based, so month 1 is February.
 */
val previewTarget: Calendar = Calendar.getInstance().apply {
    set(Calendar.DATE, 1)
    set(Calendar.WEEK_OF_YEAR, 2)
    set(Calendar.MONTH, 1)
}

/**
 * All timestamps are 0 here, so these fixed previews exercise only value scaling and sign
 * handling, not time grouping.
 */
@Composable
fun CanvasBarChartPurePositivePreview() {
    val data = listOf(
        BarChartData(5.1, 0),
        BarChartData(3.1, 0),
        BarChartData(1.1, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

@Composable
fun CanvasBarChartPurePositiveDecimalsPreview() {
    val data = listOf(
        BarChartData(0.51, 0),
        BarChartData(0.31, 0),
        BarChartData(0.11, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

/**
 * An all-negative set checks that bars grow downward and the axis scales from the minimum.
 */
@Composable
fun CanvasBarChartPureNegativePreview() {
    val data = listOf(
        BarChartData(-9.2, 0),
        BarChartData(-5.0, 0),
        BarChartData(-16.0, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

@Composable
fun CanvasBarChartPureNegativeDecimalsPreview() {
    val data = listOf(
        BarChartData(-0.92, 0),
        BarChartData(-0.5, 0),
        BarChartData(-0.16, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

/**
 * A mixed-sign set forces the chart to place its zero line between the largest and smallest bar.
 */
@Composable
fun CanvasBarChartPositiveAndNegativePreview() {
    val data = listOf(
        BarChartData(2.5, 0),
        BarChartData(1.7, 0),
        BarChartData(-4.7, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

@Composable
fun CanvasBarChartPositiveAndNegativeDecimalsPreview() {
    val data = listOf(
        BarChartData(0.5, 0),
        BarChartData(0.7, 0),
        BarChartData(-0.75, 0)
    )
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = BarChartCalendarType.DAY,
        unit = "kWh",
        data = data,
    )
}

/**
 * Main and comparison data are filtered with the same type and target, so both cover one period.
 * average() on an empty filtered list yields NaN.
 */
@Composable
fun CanvasBarChartDayPreview() {
    val calendarType = BarChartCalendarType.DAY
    val data = previewChartData.getFilteredData(calendarType, previewTarget!!)
    val average = data.map(BarChartData::value).average()
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = calendarType,
        unit = "kWh",
        data = data,
        average = average,
        averageColor = Color.Magenta,
        comparisonData = previewComparisonChartData.getFilteredData(calendarType, previewTarget!!)
    )
}

/**
 * Same as the day preview, but grouped by week.
 */
@Composable
fun CanvasBarChartWeekPreview() {
    val calendarType = BarChartCalendarType.WEEK
    val data = previewChartData.getFilteredData(calendarType, previewTarget!!)
    val average = data.map(BarChartData::value).average()
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = calendarType,
        unit = "kWh",
        data = data,
        average = average,
        averageColor = Color.Magenta,
        comparisonData = previewComparisonChartData.getFilteredData(calendarType, previewTarget!!)
    )
}

/**
 * Same as the day preview, but grouped by month.
 */
@Composable
fun CanvasBarChartMonthPreview() {
    val calendarType = BarChartCalendarType.MONTH
    val data = previewChartData.getFilteredData(calendarType, previewTarget!!)
    val average = data.map(BarChartData::value).average()
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = calendarType,
        unit = "kWh",
        data = data,
        average = average,
        averageColor = Color.Magenta,
        comparisonData = previewComparisonChartData.getFilteredData(calendarType, previewTarget!!)
    )
}

/**
 * Same as the day preview, but for the year.
 */
@Composable
fun CanvasBarChartYearPreview() {
    val calendarType = BarChartCalendarType.YEAR
    val data = previewChartData.getFilteredData(calendarType, previewTarget!!)
    val average = data.map(BarChartData::value).average()
    CanvasBarChart(
        modifier = previewModifier,
        calendarType = calendarType,
        unit = "kWh",
        data = data,
        average = average,
        averageColor = Color.Magenta,
        comparisonData = previewComparisonChartData.getFilteredData(calendarType, previewTarget!!)
    )
}
