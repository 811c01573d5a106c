/*
 * Immutable pair of title and explanation text for display.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class OptimizationExplanationViewState(
    val title: String,
    val explanation: String
)
