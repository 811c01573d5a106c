/*
 * Holds the station list from a search reply and reports itself empty when no stations came back,
 * so callers can treat it as Emptyable.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class StationResponse(
    val success: Boolean = false,
    @SerializedName("content") val stations: List<StationItem> = listOf(),
) : Emptyable {
    // Gson may leave the list null despite the declared type
    override fun isEmpty() = stations.isNullOrEmpty()
}
