/*
 * Jumps the chart to tomorrow by reloading with the imported tomorrowCalendar value and the view's
 * current calendar type, then closing any tooltip.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableIntState

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.tomorrowCalendar
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentTomorrowAction(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val viewState: PricesViewState,
    private val tooltipIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        // tomorrowCalendar is read each time the action is invoked, not captured when the action
        // is constructed.
        reloadListener(tomorrowCalendar, viewState.calendarType)
        tooltipIndex.intValue = -1
    }
}
