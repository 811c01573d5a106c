/*
 * Gson target for the balance payload: SerializedName maps each JSON key, and every value stays an
 * unparsed string.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.network

import com.google.gson.annotations.SerializedName

data class GetBalanceData(
    @SerializedName("Gutscheinguthaben")
    val cents: String,
    @SerializedName("Punkte")
    val points: String,
    @SerializedName("Guthaben")
    val vouchersBalanceRemaining: String
)
