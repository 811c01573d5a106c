/*
 * Turns a chart selection into a price request: the Calendar is reduced to its epoch milliseconds
 * and passed, with the calendar type, to getPrices.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import java.util.Calendar

internal class ChartSelection(
    private val viewModel: PricesViewModel,
) : (Calendar, BarChartCalendarType) -> Unit {
    override fun invoke(date: Calendar, calendarType: BarChartCalendarType) {
        viewModel.getPrices(date.timeInMillis, calendarType)
    }
}
