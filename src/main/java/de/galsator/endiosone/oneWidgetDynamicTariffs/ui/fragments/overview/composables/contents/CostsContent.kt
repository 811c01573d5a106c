/*
 * Shows the costs screen from a view model's state. The stateful overload collects the state and,
 * only on success, passes the data and callbacks to the stateless overload. That overload lays out
 * a sum row, a chart box, a period picker, an optional type tab, an optional website box and an
 * optional button. The index of the open chart tooltip is kept locally, with -1 meaning none.
 * Every navigation action clears it and reports a Calendar plus a BarChartCalendarType, which the
 * stateful overload turns into epoch milliseconds for the view model.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CalendarTypeTab
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CentralBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.DataSumRow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.TargetPicker
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.WebsiteBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getInitialTarget
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.showDatePickerDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.CostsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CostsButtonViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CostsViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.WebsiteViewState

import java.util.Calendar

@Composable
fun CostsContent(
    viewModel: CostsViewModel
) {
    // Delegating with by recomposes this function each time the view model emits a new state.
    val state by viewModel.state.collectAsState()

    // Any state other than Success draws nothing here, so loading and failure leave this area
    // empty.
    if (state is StatefulViewModel.VmState.Success) {
        CostsContent(
            viewState = (state as StatefulViewModel.VmState.Success<CostsViewState>).data,
            urlClickListener = viewModel::goToUrl,
            reloadListener = { calendar, newCalendarType ->
                viewModel.getCosts(calendar.timeInMillis, newCalendarType)
            },
            buttonClickListener = {
                viewModel.goToInvoices()
            }
        )
    }
}

/**
 * Defaulted no-op listeners let the preview call this with only a view state.
 */
@Composable
fun CostsContent(
    viewState: CostsViewState,
    urlClickListener: (url: String) -> Unit = {},
    reloadListener: (calendar: Calendar, newCalendarType: BarChartCalendarType) -> Unit = { _, _ -> },
    buttonClickListener: () -> Unit = {}
) {
    // Held with remember, so it survives recomposition but not leaving the composition.
    var tooltipIndex by remember {
        mutableIntStateOf(-1)
    }
    val context = LocalContext.current

    // A tap anywhere in the column closes any open tooltip.
    ContentColumn(tooltipListener = { tooltipIndex = it }) {

        DataSumRow(viewState = viewState.dataSumViewState)

        CentralBox(
            calendarType = viewState.calendarType,
            viewState = viewState.centralViewState,
            data = viewState.data,
            tooltipIndex = tooltipIndex,
            tooltipListener = {
                // Tapping the bar whose tooltip is already shown hides it again
                tooltipIndex = if (it == tooltipIndex) -1 else it
            },
            reloadListener = { reloadListener(viewState.dateViewState.startDate, viewState.calendarType) }
        )

        // Both neighbouring periods come from the current start date on each recomposition, so the
        // arrows always step one unit of the current calendar type away from what is shown.
        val previousTarget = viewState.calendarType.target(viewState.dateViewState.startDate, -1)
        val nextTarget = viewState.calendarType.target(viewState.dateViewState.startDate, 1)
        val startDate = viewState.dateViewState.startDate
        val endDate = viewState.dateViewState.endDate
        TargetPicker(
            type = viewState.calendarType,
            startDate = startDate,
            endDate = endDate,
            previousEnabled = viewState.dateViewState.isPreviousEnabled,
            nextEnabled = viewState.dateViewState.isNextEnabled,
            previousClicked = {
                reloadListener(previousTarget, viewState.calendarType)
                tooltipIndex = -1
            },
            dateClicked = {
                showDatePickerDialog(
                    context = context,
                    calendarType = viewState.calendarType,
                    dataAvailableFrom = viewState.dateViewState.dataAvailableFrom,
                    dataAvailableTo = viewState.dateViewState.dataAvailableTo,
                    currentDate = viewState.dateViewState.startDate.timeInMillis,
                    listener = { pickedDate ->
                        reloadListener(pickedDate, viewState.calendarType)
                    }
                )
                tooltipIndex = -1
            },
            nextClicked = {
                reloadListener(nextTarget, viewState.calendarType)
                tooltipIndex = -1
            }
        )

        // With one calendar type or none there is nothing to switch, so the tab is left out.
        if (viewState.tabTypes.size > 1) {
            // Switching type keeps the current start date and only changes the period's
            // granularity.
            CalendarTypeTab(type = viewState.calendarType, tabTypes = viewState.tabTypes) { newCalendarType ->
                reloadListener(viewState.dateViewState.startDate, newCalendarType)
                tooltipIndex = -1
            }
        }

        // The website box appears only when the view state carries one.
        viewState.websiteViewState?.let {
            WebsiteBox(viewState = it) { url ->
                urlClickListener(url)
                // Opening a link also closes any tooltip, like the other navigation actions.
                tooltipIndex = -1
            }
        }

        // The view state decides whether the button is shown; the click goes straight to the given
        // listener.
        if (viewState.buttonViewState.showButton) {
            CostsButton(buttonText = viewState.buttonViewState.text, onClick = buttonClickListener)
        }
    }
}

/**
 * A full-width button in the secondary colour whose label is always shown in upper case.
 */
@Composable
private fun CostsButton(modifier: Modifier = Modifier, buttonText: String, onClick: () -> Unit = {}) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.1f)
        )
    ) {
        Text(
            text = buttonText.uppercase(),
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.button
        )
    }
}

@Preview
@Composable
fun CostsContentPreview() {
    // Year view of the shared preview data, filtered to the initial target that getInitialTarget
    // picks from that data.
    val calendarType = BarChartCalendarType.YEAR
    val targetDate = previewChartData.getInitialTarget()
    val bars = previewChartData.getFilteredData(calendarType, targetDate)
    val startDate = Calendar.getInstance()
    // Data is available from epoch zero up to now and both arrows are enabled, so the whole picker
    // renders active.
    val dateViewState = DateViewState(
        startDate = startDate,
        dataAvailableFrom = 0L,
        dataAvailableTo = System.currentTimeMillis(),
        isNextEnabled = true,
        isPreviousEnabled = true
    )
    val dataSumViewState = DataSumViewState(
        headline = "Headline",
        unit = "kWh",
        dataSum = 100.0
    )
    val centralViewState = CentralViewState(
        errorText = "Empty text",
        loading = false,
        unit = "kWh"
    )
    val websiteViewState = WebsiteViewState("Title", "Description", "Button text")
    // showButton is true so the preview also shows the bottom button.
    val buttonViewState = CostsButtonViewState("Button text", showButton = true)
    val viewState = CostsViewState(
        data = bars,
        dateViewState = dateViewState,
        dataSumViewState = dataSumViewState,
        centralViewState = centralViewState,
        websiteViewState = websiteViewState,
        buttonViewState = buttonViewState
    )
    // The stateless overload runs here with its default no-op listeners, so nothing in the preview
    // reacts to taps.
    CostsContent(viewState)
}
