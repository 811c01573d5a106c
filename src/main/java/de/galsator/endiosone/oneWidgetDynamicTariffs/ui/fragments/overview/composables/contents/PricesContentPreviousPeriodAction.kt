/*
 * Steps the chart to a previous period by reloading at a target date computed by the caller,
 * keeping the view state's current calendar type, and then closing any tooltip.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentPreviousPeriodAction(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val previousTarget: Calendar,
    private val viewState: PricesViewState,
    private val tooltipIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        reloadListener(previousTarget, viewState.calendarType)
        // Setting -1 after the reload call clears the tooltip selection, as the other
        // period-changing actions here also do.
        tooltipIndex.intValue = -1
    }
}
