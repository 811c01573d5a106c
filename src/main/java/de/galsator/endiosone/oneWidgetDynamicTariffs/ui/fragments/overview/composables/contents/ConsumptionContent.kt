/*
 * Renders the consumption screen. The first overload collects the view model's state and shows
 * content only for a success state. It turns each reload request into a `getConsumption` call with
 * the date in milliseconds and the calendar type. The second overload is stateless and lays out
 * the sum row, the chart box, the period picker, an optional calendar-type tab and an average
 * checkbox, sending every navigation through `reloadListener`. The tooltip selection is shared by
 * all children and is cleared after any navigation, dismiss or checkbox change. The previews build
 * a view state from sample chart data.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CalendarTypeTab
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CentralBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.DataSumRow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.OneCheckboxRow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.TargetPicker
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getInitialTarget
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.showDatePickerDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.ConsumptionViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.ConsumptionViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState

import java.util.Calendar

@Composable
fun ConsumptionContent(viewModel: ConsumptionViewModel) {
    // Any state other than success renders nothing, so loading and error states leave this area
    // empty until a later success value recomposes it.
    val viewState = viewModel.state.collectAsState().value
    if (viewState is StatefulViewModel.VmState.Success) {
        ConsumptionContent(viewState.data) { date, type ->
            viewModel.getConsumption(date.timeInMillis, type)
        }
    }
}

@Composable
fun ConsumptionContent(
    viewState: ConsumptionViewState,
    reloadListener: (Calendar, BarChartCalendarType) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // -1 means no tooltip is open. This is remembered outside `ContentColumn` so that the
    // `onDismiss` callback, the chart and every navigation callback all read and reset the same
    // value.
    val tooltipIndex = remember { mutableIntStateOf(-1) }

    ContentColumn(tooltipListener = { tooltipIndex.intValue = it }) {
        // The average toggle exists only in the composition and is never sent to the view model,
        // so it is kept when new data arrives through the view state.
        var showAverage by remember { mutableStateOf(false) }

        DataSumRow(viewState = viewState.dataSumViewState)

        // When the checkbox is off, `average` is passed as null, which is how the chart is told to
        // hide the average.
        CentralBox(
            viewState.calendarType,
            viewState.centralViewState,
            viewState.data,
            average = if (showAverage) viewState.average else null,
            tooltipIndex = tooltipIndex.intValue,
            reloadListener = { reloadListener(viewState.dateViewState.startDate, viewState.calendarType) },
            tooltipListener = {
                // Selecting the bar whose tooltip is already shown hides it again
                tooltipIndex.intValue = if (it == tooltipIndex.intValue) -1 else it
            }
        )

        // Both neighbouring targets come from the current start date, with offsets -1 and 1 passed
        // to the calendar type's `target`. They are computed before the picker so its previous and
        // next callbacks capture them.
        val previousTarget = viewState.calendarType.target(viewState.dateViewState.startDate, -1)
        val nextTarget = viewState.calendarType.target(viewState.dateViewState.startDate, 1)
        TargetPicker(
            type = viewState.calendarType,
            startDate = viewState.dateViewState.startDate,
            endDate = viewState.dateViewState.endDate,
            previousEnabled = viewState.dateViewState.isPreviousEnabled,
            nextEnabled = viewState.dateViewState.isNextEnabled,
            previousClicked = {
                reloadListener(previousTarget, viewState.calendarType)
                tooltipIndex.intValue = -1
            },
            dateClicked = {
                showDatePickerDialog(
                    context,
                    viewState.calendarType,
                    viewState.dateViewState.dataAvailableFrom,
                    viewState.dateViewState.dataAvailableTo,
                    viewState.dateViewState.startDate.timeInMillis,
                    listener = { calendar ->
                        reloadListener(calendar, viewState.calendarType)
                    }
                )
                tooltipIndex.intValue = -1
            },
            nextClicked = {
                reloadListener(nextTarget, viewState.calendarType)
                tooltipIndex.intValue = -1
            }
        )

        // With one tab type or none there is nothing to switch between, so the tab row is left
        // out.
        if (viewState.tabTypes.count() > 1) {
            CalendarTypeTab(
                type = viewState.calendarType,
                tabTypes = viewState.tabTypes
            ) {
                // A type switch keeps the current start date and reloads with the newly selected
                // type. The tooltip is cleared because the bar indices no longer match the old
                // data.
                reloadListener(viewState.dateViewState.startDate, it)
                tooltipIndex.intValue = -1
            }
        }

        // The checkbox is disabled when there is no data, so the average cannot be turned on for
        // an empty chart.
        OneCheckboxRow(
            modifier = Modifier.fillMaxWidth(),
            title = viewState.checkBoxLabel,
            enabled = viewState.data.isNotEmpty(),
            isChecked = showAverage,
            changeListener = {
                showAverage = it
                tooltipIndex.intValue = -1
            },
        )
    }
}

/**
 * The four previews cover light and dark mode on a tablet and on a phone.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.TABLET,
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.TABLET,
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_4,
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_4,
)
@Composable
fun ConsumptionContentPreview() {
    val filteredData = previewChartData.getFilteredData(
        BarChartCalendarType.DAY,
        previewChartData.getInitialTarget()
    )
    // Kotlin's `average()` returns NaN for an empty list, so empty sample data would produce a NaN
    // average here.
    val average = filteredData.map { it.value }.average()

    ConsumptionContent(
        ConsumptionViewState(
            data = filteredData,
            average = average,
            dateViewState = DateViewState(
                startDate = Calendar.getInstance(),
                dataAvailableFrom = 0,
                dataAvailableTo = System.currentTimeMillis(),
                isPreviousEnabled = true,
                isNextEnabled = true
            ),
            dataSumViewState = DataSumViewState(
                headline = "Headline",
                unit = "kWh",
                dataSum = 100.0
            ),
            centralViewState = CentralViewState(
                unit = "kWh",
                loading = false
            ),
            checkBoxLabel = "Show average"
        )
    )
}
