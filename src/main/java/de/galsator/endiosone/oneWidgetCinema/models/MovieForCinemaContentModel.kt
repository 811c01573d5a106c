package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * The programme of one cinema for a day (process cinemaMovies): the movies it shows with their times.
 */
data class MovieForCinemaContentModel(
    @SerializedName("success")
    var success: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("content")
    var movies: List<MovieModel>? = null,
) : Emptyable {
    override fun isEmpty(): Boolean =
        movies.isNullOrEmpty()
}
