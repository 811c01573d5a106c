/*
 * A cinema entry parsed by Gson from JSON. It is Parcelable and also acts as a map cluster item,
 * using its name as the title and its string coordinates as the position.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class CinemaModel(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("lat")
    var lat: String = "",

    @SerializedName("lng")
    var lng: String = "",

    @SerializedName("distance")
    var distance: String? = null,

    @SerializedName("times")
    var times: List<String>? = null
) : Parcelable, ClusterItem {

    // region Cluster
    override fun getTitle(): String = name

    /**
     * Coordinates arrive as strings, and a blank value falls back to 0.0. For example, lat "" and
     * lng "13.4" give LatLng(0.0, 13.4).
     */
    override fun getPosition(): LatLng = LatLng(
        if (lat.isBlank()) 0.0 else lat.toDouble(),
        if (lng.isBlank()) 0.0 else lng.toDouble()
    )

    /**
     * The snippet is always empty, and the z-index is always null.
     */
    override fun getSnippet(): String? = ""

    override fun getZIndex(): Float? = null
    // endregion
}
