/*
 * Shows a dynamic-tariff optimization screen in Jetpack Compose. A stateful entry point collects
 * the view model's state and, only on success, passes the data to a stateless overload. That
 * overload lays out a sum row, a bar chart with tooltips, a two-entry colour legend, a date picker
 * and an optional explanation box. Every reload or navigation goes back through reloadListener
 * with a Calendar, while the selected tooltip index stays local and is reset to -1 whenever the
 * shown period or the selection changes. A preview feeds the stateless overload fixed sample
 * values.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CentralBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.DataSumRow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.DynamicTariffDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.ExplanationBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.TargetPicker
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getInitialTarget
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.showDatePickerDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.OptimizationViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationConsumptionLegend
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationExplanationViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationLegendViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationViewState

import java.util.Calendar

@Composable
fun OptimizationContent(viewModel: OptimizationViewModel) {
    // collectAsState recomposes this function on every emission; any state other than Success
    // renders nothing at all.
    val viewState by viewModel.state.collectAsState()
    // A delegated property cannot be smart cast, so the Success type is cast explicitly on the
    // next line.
    if (viewState is StatefulViewModel.VmState.Success) {
        // The reload callback converts the Calendar to epoch milliseconds, the form
        // getOptimization takes.
        OptimizationContent(
            viewState = (viewState as StatefulViewModel.VmState.Success<OptimizationViewState>).data,
            firstMonthDismissedListener = { viewModel.firstMonthDismissed() },
            reloadListener = { date -> viewModel.getOptimization(date.timeInMillis) },
        )
    }
}

@Composable
fun OptimizationContent(
    viewState: OptimizationViewState,
    firstMonthDismissedListener: () -> Unit = {},
    reloadListener: (Calendar) -> Unit = {},
) {
    val context = LocalContext.current
    // The dialog appears whenever firstMonthUiState is non-null; dismissing it notifies the
    // caller, which is expected to clear that state.
    viewState.firstMonthUiState?.let { DynamicTariffDialog(it, onConfirmation = firstMonthDismissedListener) }
    // One calendar type drives the chart, the picker, the date dialog and the previous and next
    // targets, so they always agree on the period size.
    val type = BarChartCalendarType.DAY
    // The value -1 means no tooltip is open, and remember keeps the index across recompositions.
    var tooltipIndex by remember { mutableIntStateOf(-1) }
    // The remembered lambda keeps the same listener instance across recompositions and closes any
    // open tooltip when the selection changes.
    ContentColumn(tooltipListener = remember { { _: Int -> tooltipIndex = -1 } }) {
        DataSumRow(viewState = viewState.dataSumViewState)
        // onReload reads the current start date, so it fetches the period already on screen again
        // rather than moving.
        CentralBox(
            calendarType = type,
            viewState = viewState.centralViewState,
            data = viewState.data,
            tooltipIndex = tooltipIndex,
            reloadListener = { reloadListener.invoke(viewState.dateViewState.startDate) },
            // Selecting the already selected bar again hides its tooltip
            tooltipListener = remember { { newIndex: Int -> tooltipIndex = if (newIndex == tooltipIndex) -1 else newIndex } }
        )
        LegendRow(state = viewState.legendViewState)
        // Keyed on startDate, the neighbour targets are recomputed only when the shown period
        // changes, not on every recomposition.
        val previousTarget by remember(viewState.dateViewState.startDate) { mutableStateOf(type.target(viewState.dateViewState.startDate, -1)) }
        val nextTarget by remember(viewState.dateViewState.startDate) { mutableStateOf(type.target(viewState.dateViewState.startDate, 1)) }
        // Each navigation path reloads and clears tooltipIndex, because a bar index from the old
        // period would point at unrelated data in the new one.
        TargetPicker(
            type = type,
            startDate = viewState.dateViewState.startDate,
            endDate = viewState.dateViewState.endDate,
            previousEnabled = viewState.dateViewState.isPreviousEnabled,
            nextEnabled = viewState.dateViewState.isNextEnabled,
            previousClicked = {
                reloadListener(previousTarget)
                tooltipIndex = -1
            },
            dateClicked = {
                showDatePickerDialog(
                    context,
                    type,
                    viewState.dateViewState.dataAvailableFrom,
                    viewState.dateViewState.dataAvailableTo,
                    viewState.dateViewState.startDate.timeInMillis,
                    listener = { calendar -> reloadListener(calendar) },
                )
                tooltipIndex = -1
            },
            nextClicked = {
                reloadListener(nextTarget)
                tooltipIndex = -1
            },
        )
        // The explanation box is optional, and dismissing it also closes any open tooltip.
        viewState.explanationViewState?.let {
            ExplanationBox(
                title = it.title,
                description = it.explanation,
                onClick = remember { { tooltipIndex = -1 } },
            )
        }
    }
}

@Composable
private fun LegendRow(
    modifier: Modifier = Modifier,
    state: OptimizationLegendViewState,
) {
    // Each item below has weight 1f, so the positive and negative entries split the row width
    // equally.
    Row(
        modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        LegendRowItem(
            modifier = Modifier.weight(1f),
            color = state.positiveConsumptionLegend.color.toComposeColor(),
            text = state.positiveConsumptionLegend.label
        )
        LegendRowItem(
            modifier = Modifier.weight(1f),
            color = state.negativeConsumptionLegend.color.toComposeColor(),
            text = state.negativeConsumptionLegend.label
        )
    }
}


/**
 * Draws one legend entry, a rounded colour swatch followed by its label, centred vertically.
 */
@Composable
private fun LegendRowItem(modifier: Modifier, color: Color, text: String) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, clip and background, so the 8dp gap lies outside the coloured
        // square. The swatch stays one grid unit wide with quarter-grid-unit corners.
        Box(
            Modifier
                .padding(end = 8.dp)
                .size(OneDimen.oneGridUnits)
                .clip(RoundedCornerShape(OneDimen.quarterGridUnits))
                .background(color)
        )
        Text(text = text)
    }
}


/**
 * Builds a complete OptimizationViewState from sample chart data and literal values so the
 * stateless overload renders without a view model.
 */
@Composable
@Preview(showSystemUi = true)
fun OptimizationContentPreview() {
    val data = previewChartData.getFilteredData(
        BarChartCalendarType.DAY,
        previewChartData.getInitialTarget()
    )
    // Data runs from epoch 0 to now and both directions are enabled, so every picker control
    // appears active in the preview.
    val dateViewState = DateViewState(
        Calendar.getInstance(),
        dataAvailableFrom = 0L,
        dataAvailableTo = System.currentTimeMillis(),
        isPreviousEnabled = true,
        isNextEnabled = true,
    )
    val dataSumViewState = DataSumViewState("Headline", "kWh", 100.0)
    val centralViewState = CentralViewState("Empty text", loading = false, unit = "kWh")
    val legendViewState = OptimizationLegendViewState(
        OptimizationConsumptionLegend("Positive", 0xFF00FF00.toInt()),
        OptimizationConsumptionLegend("Negative", 0xFFFF0000.toInt()),
    )
    val explanationViewState = OptimizationExplanationViewState("Title", "Explanation")
    OptimizationContent(
        OptimizationViewState(
            data,
            dateViewState,
            dataSumViewState = dataSumViewState,
            centralViewState = centralViewState,
            legendViewState = legendViewState,
            explanationViewState = explanationViewState,
        )
    )
}
