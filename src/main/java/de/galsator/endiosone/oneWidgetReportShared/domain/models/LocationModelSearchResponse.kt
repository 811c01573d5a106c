/*
 * Wraps a location search reply, mapping the JSON key content onto stations, and counts a reply
 * with no stations as empty through Emptyable.
 */
package de.galsator.endiosone.oneWidgetReportShared.domain.models

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class LocationModelSearchResponse(
    val success: Boolean = false,
    @SerializedName("content")
    val stations: List<LocationModel> = emptyList()
) : Emptyable {
    // stations can still be null after deserialization
    override fun isEmpty() = stations.isNullOrEmpty()
}
