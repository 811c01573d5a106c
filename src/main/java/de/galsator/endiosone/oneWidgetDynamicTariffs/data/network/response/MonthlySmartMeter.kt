/*
 * Holds one monthly smart-meter entry that implements SmartMeterData. It has the same defaulted,
 * nullable fields as the hourly entry, plus an optional list of DailySmartMeter entries in days.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

/**
 * days defaults to null rather than an empty list, so a missing list and an empty list stay
 * distinct.
 */
data class MonthlySmartMeter(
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
