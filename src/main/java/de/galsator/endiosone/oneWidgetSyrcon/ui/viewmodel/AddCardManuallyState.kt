/*
 * Immutable screen state for manual card entry: texts and submit-button enablement.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class AddCardManuallyState(
    val title: String,
    val headline: String,
    val description: String,
    val submitButtonEnabled: Boolean
)
