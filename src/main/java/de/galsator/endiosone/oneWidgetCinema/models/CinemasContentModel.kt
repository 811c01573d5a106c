package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * The cinemas answer of the cinema service (process cinemas and movieCinemas), shaped like its
 * neighbours: success and error flags and the cinemas as content.
 */
data class CinemasContentModel(
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("content")
    var cinemas: List<CinemaModel>? = null,
) : Emptyable {
    override fun isEmpty(): Boolean =
        cinemas.isNullOrEmpty()
}
