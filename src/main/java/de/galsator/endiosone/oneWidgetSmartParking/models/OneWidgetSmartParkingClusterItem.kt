/*
 * Wraps a parking spot as a Google Maps clustering item and copies the spot's fields once, at
 * construction. A later change to the spot's mutable occupied flag is therefore not reflected in
 * isOccupied. The snippet is always empty and the z-index is null.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import de.galsator.one.contenthublibrary.AdditionalInformation
import de.galsator.one.contenthublibrary.Category

class OneWidgetSmartParkingClusterItem(spot: OneWidgetSmartParkingSpot) : ClusterItem {
    private val title: String = spot.name
    /**
     * If the place or its coordinate is missing, that axis falls back to 0.0.
     */
    private val position: LatLng = LatLng(spot.place?.coordinate?.latitude ?: 0.0, spot.place?.coordinate?.longitude ?: 0.0)
    val isOccupied: Boolean = spot.occupied
    val texts: List<AdditionalInformation> = spot.additionalInformation
    val categories: List<Category> = spot.categories
    val images: List<String> = spot.images

    override fun getTitle(): String = title

    override fun getPosition(): LatLng = position

    override fun getSnippet(): String = ""

    override fun getZIndex(): Float? = null
}
