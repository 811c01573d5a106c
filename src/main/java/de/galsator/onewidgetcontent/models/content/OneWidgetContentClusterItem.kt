/*
 * Wraps a content item with its coordinates so the map clustering library can place and title its
 * marker.
 */
package de.galsator.onewidgetcontent.models.content

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class OneWidgetContentClusterItem(
    private val latLng: LatLng, val oneWidgetContentItem: OneWidgetContentItem
) : ClusterItem {
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = oneWidgetContentItem.name

    /**
     * Empty snippet, so a marker's info shows only the item name.
     */
    override fun getSnippet(): String = ""

    override fun getZIndex(): Float? = null
}
