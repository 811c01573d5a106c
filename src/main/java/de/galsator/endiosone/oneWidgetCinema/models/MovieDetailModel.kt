package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName

/**
 * A movie's description: director, cast, country, length in minutes, website, teaser text and the
 * trailer's video URL.
 */
data class MovieDetailModel(
    @SerializedName("direction") var direction: String? = null,
    @SerializedName("cast") var cast: List<String>? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("length") var length: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("teaser") var teaser: String? = null,
    @SerializedName("trailer") var trailer: String? = null,
)
