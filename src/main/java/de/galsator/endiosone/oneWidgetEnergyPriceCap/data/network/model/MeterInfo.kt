/*
 * Gson model of one meter in the upload body, pairing its number with its per-OBIS limits.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model

import com.google.gson.annotations.SerializedName

data class MeterInfo (
    @SerializedName("meterNumber")
    val meterNumber : String,
    @SerializedName("obisList")
    val obisList : List<ObisInfo>
)
