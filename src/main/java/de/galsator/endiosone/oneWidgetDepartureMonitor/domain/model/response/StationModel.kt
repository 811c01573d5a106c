/*
 * Describes a search hit that Gson fills from JSON and that map clustering places as a marker. The
 * raw type string is exposed as an enum, and the coordinates are parsed from strings on every
 * call.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class StationModel(
    val id: String? = null,
    val name: String? = null,
    val latitude: String?,
    val longitude: String?,
    val distance: Int = 0,
    @SerializedName("type") private val _type: String? = null
) : ClusterItem {
    enum class SearchType {
        ADDRESS, POI, STATION, UNDEFINED
    }

    val type: SearchType
        get() = if (_type != null) {
            // valueOf is case-sensitive, so any other string, such as "stop", throws
            // IllegalArgumentException.
            SearchType.valueOf(_type)
        } else {
            SearchType.UNDEFINED
        }

    var isSelected = false

    override fun getPosition(): LatLng {
        // A null coordinate becomes 0.0, while non-numeric text throws NumberFormatException.
        return LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
    }

    override fun getTitle(): String? {
        return name
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float {
        return 1F
    }
}
