/*
 * Opens a date picker for the current view, passing the available data range, the current start
 * date and the calendar type to the showDatePickerDialog extension. A picked date is handed to a
 * PricesContentCalendarPickedListener, which calls the reload callback with that date and the same
 * calendar type. The tooltip index is reset to -1 once the dialog call returns.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import android.content.Context

import androidx.compose.runtime.MutableIntState

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.showDatePickerDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentShowDatePickerAction(
    private val viewState: PricesViewState,
    private val context: Context,
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val tooltipIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        val dataAvailableFrom = viewState.dateViewState.dataAvailableFrom
        val dataAvailableTo = viewState.dateViewState.dataAvailableTo
        // The preselected date is passed as epoch milliseconds rather than as a Calendar.
        val selectedPeriodCalendar = viewState.dateViewState.startDate.timeInMillis
        val calendarType = viewState.calendarType

        showDatePickerDialog(
            context,
            calendarType,
            dataAvailableFrom,
            dataAvailableTo,
            selectedPeriodCalendar,
            PricesContentCalendarPickedListener(
                reloadListener = reloadListener,
                viewState = viewState,
            )
        )
        tooltipIndex.intValue = -1
    }
}
