/*
 * Wraps an offer so the map clustering library can place it, taking the title from the offer name
 * and the position from its place coordinate. Both values are computed once, at construction.
 */
package de.galsator.endiosone.oneWidgetOffers.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem

class OneWidgetOffersClusterItem(val offerItem: OfferItem) : ClusterItem {
    /**
     * A missing name becomes an empty title.
     */
    private val title: String = offerItem.name ?: ""

    // Falls back to (0, 0) when the offer has no complete coordinate
    private val position: LatLng = offerItem.place?.coordinate?.let { coordinates ->
        LatLng(
            coordinates.latitude ?: return@let null,
            coordinates.longitude ?: return@let null
        )
    } ?: LatLng(0.0, 0.0)

    override fun getSnippet(): String {
        return ""
    }

    override fun getTitle(): String {
        return title
    }

    override fun getPosition(): LatLng {
        return position
    }

    /**
     * Every item reports the same z-index, 1.
     */
    override fun getZIndex(): Float {
        return 1f
    }
}
