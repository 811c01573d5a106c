/*
 * Top-level upload body, which Gson writes as an object holding the meterList array.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model

import com.google.gson.annotations.SerializedName

data class SubsidizedConsumptionLimitBody(
    @SerializedName("meterList")
    val meterList: List<MeterInfo>
)
