/*
 * Pairs integer colors for the current and projected consumption bars.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class BarGraphColors(
    val currentConsumptionColor: Int,
    val projectedConsumptionColor: Int
)
