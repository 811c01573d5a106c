/*
 * Gson-mapped connection search result, whose list comes from the "content" key.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

data class ConnectionResponse(
    val success: Boolean = false,
    @SerializedName("content")
    val connections: List<ConnectionModel> = emptyList()
) : Emptyable {

    /**
     * A null list also counts as empty, as when the JSON gives null.
     */
    override fun isEmpty(): Boolean {
        return connections.isNullOrEmpty()
    }
}
