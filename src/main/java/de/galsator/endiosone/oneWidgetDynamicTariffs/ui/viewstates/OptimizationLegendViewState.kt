/*
 * Pairs the legend entries for positive and negative consumption values.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class OptimizationLegendViewState(
    val positiveConsumptionLegend: OptimizationConsumptionLegend,
    val negativeConsumptionLegend: OptimizationConsumptionLegend
)
