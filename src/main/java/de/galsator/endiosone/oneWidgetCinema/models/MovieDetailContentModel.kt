/*
 * A movie detail answer as Gson decodes it, the movie read from its content member.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * The details of one movie (process movieDetail).
 */
data class MovieDetailContentModel(
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("content")
    var movie: MovieDetailModel? = null,
) : Emptyable {
    /**
     * Empty only when content is absent or null; a movie with all fields null still counts.
     */
    override fun isEmpty(): Boolean =
        movie == null
}
