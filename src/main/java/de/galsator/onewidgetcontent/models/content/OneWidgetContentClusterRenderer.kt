/*
 * Draws content items on a Google Map with clustering. A lone item gets a pin in the theme's
 * secondary colour, and a group gets a marker showing its item count. The clustering library calls
 * the onBefore hooks while it builds markers: the base setup runs first, then the icon is
 * replaced.
 */
package de.galsator.onewidgetcontent.models.content

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.map.drawable.OneMapMarkerDrawable
import de.galsator.endiosone.foundation.views.utils.context
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.util.OneWidgetContentHelper

class OneWidgetContentClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<OneWidgetContentClusterItem>
) : DefaultClusterRenderer<OneWidgetContentClusterItem>(context, map, clusterManager) {

    /**
     * Built on first use and then reused for every single-item marker, so the vector pin is tinted
     * only once.
     */
    private val markerBitmap: BitmapDescriptor by lazy {
        OneWidgetContentHelper.tintedBitmapDescriptorFromVector(context, R.drawable.one_widget_content_map_pin, ThemeComponent.commonColors.secondary)
    }
    private val clusterMapIcon = OneMapMarkerDrawable().withText(context)

    override fun onBeforeClusterItemRendered(item: OneWidgetContentClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(markerBitmap)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<OneWidgetContentClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)

        // Example: a cluster of 7 items gets an icon with the text "7", and a title formatted from
        // the same count.
        markerOptions
            .icon(clusterMapIcon.applyText(cluster.size.toString()).toMarkerIcon(context.resources))
            .title(context.getString(R.string.map_cluster_icon_content_description, cluster.size))
    }

    /**
     * Any group of two or more items is drawn as one cluster marker; a group of one keeps its pin.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<OneWidgetContentClusterItem>): Boolean {
        return cluster.size > 1
    }
}
