/*
 * Combines all dashboard sections in one value with read-only properties; only the formatted
 * reading date is nullable.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class DashboardState(
    val latestReadingDateFormatted: String?,
    val forecastPanel: ForecastPanel,
    val actionPanel: ActionPanel,
    val barGraphData: BarGraphData,
    val monthsList: MonthsList,
    val buttons: Buttons,
    val dialog: DashboardDialog
)
