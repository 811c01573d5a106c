/*
 * Handles a change of chart calendar type by reloading at the view state's unchanged start date
 * with the newly chosen type, then resetting the tooltip index to -1.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentCalendarTypeChangedListener(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val viewState: PricesViewState,
    private val tooltipIndex: MutableIntState,
) : (BarChartCalendarType) -> Unit {

    override fun invoke(calendarType: BarChartCalendarType) {
        // Here the type comes from the argument, not from viewState.calendarType as in the other
        // reload actions.
        reloadListener(viewState.dateViewState.startDate, calendarType)
        tooltipIndex.intValue = -1
    }
}
