/*
 * Price rules parsed by Gson, where SerializedName maps JSON keys onto shorter Kotlin names, such
 * as maximumPrice onto maxPrice. The rate unit arrives as a nested RateUnitTypeResponse object.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import com.google.gson.annotations.SerializedName

data class PriceDetailResponse(
    @SerializedName("maximumPrice") val maxPrice: Double,
    @SerializedName("maximumRate") val maxRate: Double,
    @SerializedName("transactionFee") val transactionFee: Double,
    @SerializedName("minimumParkingDuration") val minParkingDuration: Double,
    @SerializedName("freeParkingDuration") val freeParkingDuration: Double,
    @SerializedName("rateUnitType") val rateUnitType: RateUnitTypeResponse
)
