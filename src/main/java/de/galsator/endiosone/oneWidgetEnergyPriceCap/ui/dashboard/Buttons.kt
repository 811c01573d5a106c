/*
 * Holds two nullable button titles; data class equality compares both.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class Buttons(
    val meterReadingTitle: String?,
    val allMonthsTitle: String?
)
