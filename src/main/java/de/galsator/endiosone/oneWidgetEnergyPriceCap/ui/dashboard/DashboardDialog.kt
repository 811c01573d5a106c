/*
 * Describes a dialog: a disclaimer flag plus non-null message and primary button text.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class DashboardDialog(
    val showDisclaimer: Boolean,
    val message: String,
    val primaryButton: String
)
