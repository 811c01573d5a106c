/*
 * Holds one selectable group's label together with its selected and enabled flags.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class PriceGroupItem(
    val label: String,
    val selected: Boolean,
    val enabled: Boolean
)
