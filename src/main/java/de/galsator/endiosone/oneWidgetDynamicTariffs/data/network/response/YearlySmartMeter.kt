/*
 * Holds one year of smart-meter data as a SmartMeterData, so it can be handled like the
 * finer-grained entries. Every field defaults to null or false, so an entry built from partial
 * data leaves the absent fields unset.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

data class YearlySmartMeter(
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
    val months: List<MonthlySmartMeter>? = null
) : SmartMeterData
