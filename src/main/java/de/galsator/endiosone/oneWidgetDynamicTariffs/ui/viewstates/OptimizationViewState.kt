/*
 * Bundles chart bars with date, sum, central and legend states for one render; the first-month
 * dialog and the explanation default to null when absent.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import de.galsator.endiosone.foundation.compose.chart.BarChartData

data class OptimizationViewState(
    val data: List<BarChartData>,
    val dateViewState: DateViewState,
    val firstMonthUiState: DialogUiState? = null,
    val dataSumViewState: DataSumViewState,
    val centralViewState: CentralViewState,
    val legendViewState: OptimizationLegendViewState,
    val explanationViewState: OptimizationExplanationViewState? = null
)
