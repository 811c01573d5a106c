/*
 * Holds price, duration, loyalty points price and nested price detail.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import com.google.gson.annotations.SerializedName

data class ParkingCostResponse(
    @SerializedName("price") val price: Double,
    @SerializedName("duration") val duration: Double,
    @SerializedName("loyaltyPointsPrice") val loyaltyPointsPrice: Double,
    @SerializedName("priceDetail") val priceDetail: PriceDetailResponse
)
