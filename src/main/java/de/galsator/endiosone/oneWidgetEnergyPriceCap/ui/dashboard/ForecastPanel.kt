/*
 * Forecast panel data: user-input flag, plus nullable tariff name and contract number.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class ForecastPanel(
    val allowUserInput: Boolean,
    val tariffName: String?,
    val contractNumber: String?
)
