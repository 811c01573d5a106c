/*
 * Gson envelope for a cinema detail response. It holds success and error strings, with the cinema
 * under the JSON key "content".
 */
package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class CinemaDetailContentModel(
    @SerializedName("success")
    var success: String? = null,

    @SerializedName("error")
    var error: String? = null,

    @SerializedName("content")
    var cinema: CinemaDetailModel? = null
) : Emptyable {
    /**
     * Empty whenever no cinema came back, whatever success or error contain.
     */
    override fun isEmpty(): Boolean =
        cinema == null
}
