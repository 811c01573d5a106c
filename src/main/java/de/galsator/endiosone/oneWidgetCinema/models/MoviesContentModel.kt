/*
 * Holds a Gson-parsed movie list response, and reports itself empty through Emptyable when the
 * movie list is null or has no entries.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class MoviesContentModel(
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("content")
    var movies: List<MovieModel>? = null,
) : Emptyable {
    override fun isEmpty(): Boolean {
            return movies.isNullOrEmpty()
        }
}
