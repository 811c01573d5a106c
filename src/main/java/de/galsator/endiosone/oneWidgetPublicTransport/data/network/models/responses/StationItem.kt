/*
 * Gson-mapped station record that also serves as a map cluster item. It turns its string
 * coordinates into a map position and builds a waypoint either by id or by coordinates.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointType

data class StationItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") private val _type: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
) : ClusterItem {
    /**
     * A null type yields UNDEFINED; a present value must exactly match a SearchType constant name.
     */
    val type get() = _type?.let { SearchType.valueOf(it) } ?: SearchType.UNDEFINED
    /**
     * Geo waypoints put longitude first: latitude "52.5" and longitude "13.4" give "13.4,52.5".
     */
    fun toWayPointModel(type: WayPointType) = if (type == WayPointType.TYPE_ID)
        WayPointModel(id.orEmpty(), name, WayPointType.TYPE_ID)
    else
        WayPointModel("$longitude,$latitude", name, WayPointType.TYPE_GEO)
    /**
     * Missing or unparseable coordinates become 0.0 instead of failing.
     */
    override fun getPosition() = LatLng(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0)

    override fun getTitle() = name

    override fun getSnippet() = ""

    override fun getZIndex() = 1.0f
}
