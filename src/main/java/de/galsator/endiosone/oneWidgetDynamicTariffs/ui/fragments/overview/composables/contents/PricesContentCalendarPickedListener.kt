/*
 * Turns a date picker's chosen Calendar into a reload request, pairing it with the view state's
 * calendar type as read when the listener is invoked.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentCalendarPickedListener(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val viewState: PricesViewState
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        reloadListener(calendar, viewState.calendarType)
    }
}
