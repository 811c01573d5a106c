/*
 * Wraps a stations search reply. isEmpty is true when success is false or the station list is
 * missing or empty, so a successful reply with no stations also counts as empty.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class StationsResponse(
    val success: Boolean = false,
    @SerializedName("content") val stations: List<StationModel> = emptyList(),
    val error: String = ""
) : Emptyable {
    override fun isEmpty(): Boolean {
        // Gson may leave stations null despite the non-null type
        return stations.isNullOrEmpty() || !success
    }
}
