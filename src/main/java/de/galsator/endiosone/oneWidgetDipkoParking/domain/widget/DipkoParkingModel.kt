/*
 * A parking area that can be drawn as a map cluster marker. Its position comes from its
 * coordinates, and its title and snippet fall back to empty strings when the name or description
 * is null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.widget

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class DipkoParkingModel(

    val areaId: Long,

    val name: String? = null,
    val description: String? = null,

    val latitude: Double = 0.0,
    val longitude: Double = 0.0,

    val isActiveParking: Boolean = false,

    val parkingProcessId: Long = 0

) : ClusterItem {
    /**
     * Unset coordinates default to 0.0, which places the marker at latitude 0, longitude 0.
     */
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String = name ?: ""

    override fun getSnippet(): String = description ?: ""

    override fun getZIndex(): Float = 1.0F
}
