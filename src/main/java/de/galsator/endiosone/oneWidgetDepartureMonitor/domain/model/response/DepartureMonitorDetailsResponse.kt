/*
 * Holds a departure-details reply read by Gson, which fills departures from the JSON "content"
 * array. isEmpty also returns true when success is false, even if entries are present.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class DepartureMonitorDetailsResponse(
    val success: Boolean = false,
    @SerializedName("content")
    val departures: List<DepartureModelDetails> = listOf(),
    val error: String = "",
) : Emptyable {
    // Deserialization may leave departures null despite the declared type
    override fun isEmpty(): Boolean = departures.isNullOrEmpty() || !success
}
