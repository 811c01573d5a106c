/*
 * Steps the chart to a following period by reloading at a target date computed by the caller,
 * keeping the view state's current calendar type, and then closing any tooltip.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentNextPeriodAction(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val nextTarget: Calendar,
    private val viewState: PricesViewState,
    private val tooltipIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        reloadListener(nextTarget, viewState.calendarType)
        // Clears the tooltip selection after the reload call, matching the previous-period action.
        tooltipIndex.intValue = -1
    }
}
