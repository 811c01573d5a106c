/*
 * Reloads the current view by passing the view state's start date and calendar type to the reload
 * callback; unlike the navigation actions here, it leaves the tooltip index untouched.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar

internal class PricesContentReloadAction(
    private val reloadListener: (Calendar, BarChartCalendarType) -> Unit,
    private val viewState: PricesViewState
) : () -> Unit {

    override fun invoke() {
        reloadListener(viewState.dateViewState.startDate, viewState.calendarType)
    }
}
