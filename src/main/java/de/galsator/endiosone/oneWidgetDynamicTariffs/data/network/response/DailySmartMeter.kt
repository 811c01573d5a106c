/*
 * Response model carrying smart-meter consumption, price and cost figures. Every property defaults
 * to null or false, so an instance can be built from partially filled data.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel

/**
 * hours is the only property not declared by SmartMeterData, so reading it needs this concrete
 * type.
 */
data class DailySmartMeter(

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

	val hours: List<HourlySmartMeter>? = null
) : SmartMeterData
