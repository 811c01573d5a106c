/*
 * Groups the cost bars with the date, sum, central and button states; the website state is
 * optional.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData

/**
 * Unlike ConsumptionViewState, it starts on the YEAR calendar and has no average or checkbox
 * label.
 */
data class CostsViewState(
    val data: List<BarChartData>,
    val dateViewState:  DateViewState,
    val calendarType: BarChartCalendarType = BarChartCalendarType.YEAR,
    val tabTypes: List<BarChartCalendarType> = BarChartCalendarType.entries,
    val dataSumViewState: DataSumViewState,
    val centralViewState: CentralViewState,
    val websiteViewState: WebsiteViewState? = null,
    val buttonViewState: CostsButtonViewState
)
