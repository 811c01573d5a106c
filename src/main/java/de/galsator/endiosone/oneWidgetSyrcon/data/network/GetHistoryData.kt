/*
 * Gson target for the history payload, mapping one JSON array key to the transaction list.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.network

import com.google.gson.annotations.SerializedName

data class GetHistoryData(
    @SerializedName("Transaktionen")
    val items: List<HistoryItemResponse>
)
