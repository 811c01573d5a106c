/*
 * Gson target for one history entry: the amounts arrive as whole numbers, and the timestamp and
 * store stay raw strings, each mapped from its JSON key.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.network

import com.google.gson.annotations.SerializedName

data class HistoryItemResponse(
    @SerializedName("Zeitpunkt")
    val date: String,
    @SerializedName("BonusCents")
    val bonusCents: Long,
    @SerializedName("BonusPunkte")
    val points: Int,
    @SerializedName("Betrag")
    val volumeInCents: Long,
    @SerializedName("Akzeptanzstelle")
    val store: String
)
