package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName

/**
 * A cinema's address and contacts (process cinemaDetail).
 */
data class CinemaDetailModel(
    @SerializedName("name") var name: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("zip") var zip: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("tel") var tel: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("lng") var lng: String? = null,
)
