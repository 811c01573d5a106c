/*
 * Declares the fields shared by one meter entry, so period entries such as WeeklySmartMeter can be
 * handled alike, and classifies the entry's relative price level.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

interface SmartMeterData {
    val id: String?
    val objectHash: String?
    val consumption: Double?
    val current: Boolean
    val price: Double?
    val relativePriceLevel: DynamicTariffRelativePriceLevel?
    val startTime: Long?
    val billingRange: String?
    val averageCostUnit: String?
    val averageConsumption: Double?
    val averageCost: Double?
    val cost: Double?

    fun isNeutral(): Boolean = relativePriceLevel == DynamicTariffRelativePriceLevel.NEUTRAL

    /**
     * Returns true only for LOW; a null level makes both this and isNeutral return false.
     */
    fun isPositive(): Boolean = relativePriceLevel == DynamicTariffRelativePriceLevel.LOW
}
