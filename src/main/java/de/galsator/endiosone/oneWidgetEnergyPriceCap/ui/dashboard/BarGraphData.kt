/*
 * Bundles nullable consumption figures, a percentage and a unit string with non-null bar colors
 * for the graph.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class BarGraphData(
    val currentConsumption: Float?,
    val predictedConsumption: Float?,
    val subsidizedConsumptionLimit: Float?,
    val predictedToTargetPercentage: Float?,
    val baselineConsumption: Float?,
    val consumptionUnit: String?,
    val colors: BarGraphColors
)
