/*
 * Dashboard month rows, up to three, with their consumption unit, empty when unavailable.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcMonthlyConsumptionBreakdown

data class MonthsList (
    val months: List<EpcMonthlyConsumptionBreakdown>,
    val consumptionUnit: String,
)
