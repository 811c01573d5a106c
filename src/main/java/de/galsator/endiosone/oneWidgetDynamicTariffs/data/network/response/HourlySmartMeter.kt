/*
 * Holds one hourly smart-meter entry that implements SmartMeterData. Every field has a default, so
 * an entry missing any value still constructs, with null in that field, or false for current.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

/**
 * Equality, hashing and copy are generated over all twelve overridden properties.
 */
data class HourlySmartMeter(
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
    override val averageCost: Double? = null
) : SmartMeterData
