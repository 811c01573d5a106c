package de.galsator.endiosone.oneWidgetSimplyX.data.models.points

import com.google.gson.annotations.SerializedName

/**
 * This model provides only the requested data from the response. So no header, errors etc.
 * */
data class SimplyXCustomerPointsResponse(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "customerNumber")
    val customerNumber: String,
    @SerializedName(value = "cards")
    val cards: List<SimplyXCardNetworkModel>,
    @SerializedName(value = "totalPoints")
    val totalPoints: Int
)
