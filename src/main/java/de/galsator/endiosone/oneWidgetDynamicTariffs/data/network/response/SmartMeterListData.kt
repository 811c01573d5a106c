/*
 * Lets a response expose its current price, that price's relative level and one optional list of
 * meter entries per period, as PriceGroup does.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

interface SmartMeterListData {
    val currentPrice: Double?
    val currentPriceRelativeLevel: DynamicTariffRelativePriceLevel?
    val dailyData: List<DailySmartMeter>?
    val monthlyData: List<MonthlySmartMeter>?
    val weeklyData: List<WeeklySmartMeter>?
    val yearlyData: List<YearlySmartMeter>?
}
