/*
 * Converts network responses into domain models, going from cost to price detail to rate unit, so
 * one call on the cost response maps the whole structure.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingCostResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PriceDetailResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.RateUnitTypeResponse

fun ParkingCostResponse.toParkingCostModel(): ParkingCostModel {
    // Prices below zero (or not a number) are treated as free
    val priceTemp = if (price!! >= 0) price!! else 0.0
    return ParkingCostModel(
        price = priceTemp,
        duration = duration,
        loyaltyPointsPrice = loyaltyPointsPrice,
        priceDetail = priceDetail.toPriceDetailModel()
    )
}

fun PriceDetailResponse.toPriceDetailModel(): PriceDetailModel {
    return PriceDetailModel(
        maxPrice = maxPrice,
        maxRate = maxRate,
        transactionFee = transactionFee,
        minParkingDuration = minParkingDuration,
        freeParkingDuration = freeParkingDuration,
        rateUnitType = rateUnitType.toRateUnitTypeModel()
    )
}
fun RateUnitTypeResponse.toRateUnitTypeModel(): RateUnitTypeModel {
    // Matches on the name text, so any unrecognised unit, e.g. "PER_WEEK", maps to UNKNOWN instead
    // of failing.
    return when (name) {
        "PER_MINUTE" -> RateUnitTypeModel.PER_MINUTE
        "PER_HOUR" -> RateUnitTypeModel.PER_HOUR
        "PER_DAY" -> RateUnitTypeModel.PER_DAY
        else -> RateUnitTypeModel.UNKNOWN
    }
}
