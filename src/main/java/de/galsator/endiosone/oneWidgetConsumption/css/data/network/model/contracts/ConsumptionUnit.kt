/*
 * Maps the JSON unit tokens to the unit text the app shows.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import com.google.gson.annotations.SerializedName

enum class ConsumptionUnit(val value: String) {
    @SerializedName("kWh")
    KWH("kWh"),

    @SerializedName("cbm")
    CBM(CUBIC_CONSUMPTION_UNIT),

    @SerializedName("MWh")
    MWH("MWh")
}
