/*
 * Models a departures reply read by Gson, where the JSON key content fills departures; the reply
 * counts as empty when that list is missing or holds no entries.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

data class DepartureResponse(
    val success: Boolean = false,
    @SerializedName("content") val departures: List<DepartureModel> = listOf()
) : Emptyable {
    // Gson may leave departures null despite the non-null type
    override fun isEmpty() = departures.isNullOrEmpty()
}
