/*
 * Holds a button label and a flag that says whether the button is shown.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class CostsButtonViewState(
    val text: String,
    val showButton: Boolean,
)
