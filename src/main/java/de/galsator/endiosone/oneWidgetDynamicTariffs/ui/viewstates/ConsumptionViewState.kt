/*
 * Groups the bar data, an optional average and the nested date, sum and central states into one
 * immutable consumption state.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData

/**
 * Starts on the DAY calendar and offers every BarChartCalendarType entry as a tab unless a shorter
 * list is passed.
 */
data class ConsumptionViewState(
    val data: List<BarChartData>,
    val average: Double? = null,
    val dateViewState: DateViewState,
    val calendarType: BarChartCalendarType = BarChartCalendarType.DAY,
    val tabTypes: List<BarChartCalendarType> = BarChartCalendarType.entries,
    val dataSumViewState: DataSumViewState,
    val centralViewState: CentralViewState,
    val checkBoxLabel: String,
)
