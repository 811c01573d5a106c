/*
 * Holds a price group from the response: optional labels, an availability flag, and the current
 * price and period lists exposed through SmartMeterListData.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

/**
 * Every field has a default, so omitted values become null and pricesAvailable becomes false.
 */
data class PriceGroup(
    val label: String? = null,
    val currentPriceLabel: String? = null,
    val pricesAvailable: Boolean = false,
    override val currentPrice: Double? = null,
    override val currentPriceRelativeLevel: DynamicTariffRelativePriceLevel? = null,
    override val dailyData: List<DailySmartMeter>? = null,
    override val monthlyData: List<MonthlySmartMeter>? = null,
    override val weeklyData: List<WeeklySmartMeter>? = null,
    override val yearlyData: List<YearlySmartMeter>? = null
) : SmartMeterListData
