/*
 * Immutable screen state for manual card entry, including submit enablement.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class AddCardManuallyState(
    val title: String,
    val headline: String,
    val description: String,
    val submitButtonEnabled: Boolean
)
