/*
 * Holds one week's meter entry: consumption, price and cost figures with a price level,
 * implementing SmartMeterData so isNeutral and isPositive apply.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

/**
 * Every field has a default, so missing values become null and current becomes false; days nests
 * the week's daily entries.
 */
data class WeeklySmartMeter(
    override val consumption: Double? = null,
    override val current: Boolean = false,
    override val price: Double? = null,
    override val relativePriceLevel: DynamicTariffRelativePriceLevel? = null,
    override val id: String? = null,
    override val objectHash: String? = null,
    override val startTime: Long? = null,
    override val averageCostUnit: String? = null,
    override val billingRange: String? = null,
    override val averageConsumption: Double? = null,
    override val cost: Double? = null,
    override val averageCost: Double? = null,
    val days: List<DailySmartMeter>? = null
) : SmartMeterData
