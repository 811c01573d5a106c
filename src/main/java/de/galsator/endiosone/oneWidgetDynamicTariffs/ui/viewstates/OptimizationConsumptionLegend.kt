/*
 * One legend entry pairing a label with an Int color value.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class OptimizationConsumptionLegend(
    val label: String,
    val color: Int
)
