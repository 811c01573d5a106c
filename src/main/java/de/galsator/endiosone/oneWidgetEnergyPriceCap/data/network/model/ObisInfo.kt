/*
 * Gson model of one OBIS register and its subsidized consumption limit, sent as a JSON number.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model

import com.google.gson.annotations.SerializedName

data class ObisInfo (
    @SerializedName("obisNumber")
    val obisNumber: String,
    @SerializedName("subsidizedConsumptionLimit")
    val subsidizedConsumptionLimit: Float
)
