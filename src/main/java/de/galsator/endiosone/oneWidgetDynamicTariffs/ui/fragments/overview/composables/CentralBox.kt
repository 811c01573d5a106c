/*
 * Shows the central graph area in one of three states: a loading placeholder, an empty state with
 * an icon, a message and a reload action, or a bar chart. All three use the same graphBoxSize
 * modifier, so the area keeps its size when the state changes. The two previews feed it sample
 * month data and an error view state.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.chart.composables.CanvasBarChart
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import java.util.concurrent.TimeUnit

/**
 * The preview adds one to this, giving 32 entries with indices 0 to 31.
 */
const val PREVIEW_DAYS_PER_MONTH = 31

@Composable
internal fun CentralBox(
    calendarType: BarChartCalendarType,
    viewState: CentralViewState,
    data: List<BarChartData>,
    focusedIndex: Int = 0,
    tooltipIndex: Int = 0,
    average: Double? = null,
    reloadListener: () -> Unit = {},
    tooltipListener: (Int) -> Unit = {},
) {
    // Loading is checked first, so any error text is ignored until loading ends.
    if (viewState.loading) {
        LoadingBox(modifier = Modifier
            .graphBoxSize())
    } else if (viewState.errorText != null) {
        EmptyStateBox(modifier = Modifier
            .graphBoxSize(),
            iconResId = viewState.errorIcon,
            text = viewState.errorText,
            reloadListener = reloadListener
        )
    } else {
        // The chart only appears when the state is neither loading nor has error text. A null unit
        // becomes an empty string, and a null averageColor colours the bars red.
        CanvasBarChart(
            modifier = Modifier.graphBoxSize(),
            calendarType = calendarType,
            unit = viewState.unit ?: "",
            data = data,
            average = average,
            focusedIndex = focusedIndex,
            tooltipIndex = tooltipIndex,
            averageColor = viewState.averageColor?.toComposeColor() ?: Color.Red,
            tooltipListener = tooltipListener,
        )
    }
}

@Composable
@Preview
internal fun CentralBoxPreview() {
    // Each entry's second argument is idx days in milliseconds, so idx 2 gives 172,800,000.
    val data =
        List(size = PREVIEW_DAYS_PER_MONTH + 1) { idx ->
            BarChartData(value = idx.toDouble(), timestamp = TimeUnit.DAYS.toMillis(idx.toLong()))
        }
    // The average line is the mean of every entry's value.
    CentralBox(
        calendarType = BarChartCalendarType.MONTH,
        viewState = CentralViewState(loading = false),
        data = data,
        focusedIndex = 0,
        tooltipIndex = 0,
        average = data.map { it.value }.average()
    )
}

@Composable
@Preview
internal fun CentralBoxEmptyStatePreview() {
    // errorText is not null and loading is false, so this takes the empty state path, and the
    // empty data list is never drawn.
    CentralBox(
        calendarType = BarChartCalendarType.MONTH,
        viewState = CentralViewState(
            errorText = stringResource(id = R.string.dynamic_tariffs_error_text),
            errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
            loading = false
        ),
        data = listOf(),
    )
}
