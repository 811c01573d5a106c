/*
 * Draws station items on a Google Map through the maps-utils clustering renderer. Each single
 * station gets a marker whose icon depends on whether its id equals the configured destination's
 * or origin's id, and groups of more than four overlapping stations become one marker showing the
 * count. The secondary theme color is fetched lazily from Koin and feeds both the cluster icon and
 * the contrasting underlay of every marker. The cluster manager asks shouldRenderAsCluster first,
 * then calls onBeforeClusterRendered or onBeforeClusterItemRendered before the marker is added.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.map.drawable.OneMapMarkerDrawable
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem

import org.koin.core.context.GlobalContext

class MapItemRenderer(
    val context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<StationItem>,
    val config: PublicTransportConfigValues?
) : DefaultClusterRenderer<StationItem>(context, map, clusterManager) {

    // Secondary theme color resolved from the root Koin scope
    private val secondaryColor: Int by lazy {
        val colors: Colors.Common by GlobalContext.get().inject()
        colors.secondary
    }

    private val resources: Resources = context.resources

    /**
     * Built when the renderer is constructed, which forces the lazy secondaryColor at that point,
     * so Koin must already provide Colors.Common; one drawable is shared by all clusters and only
     * its text changes.
     */
    private val clusterMapIcon =
        OneMapMarkerDrawable(
            backgroundColor = secondaryColor,
            iconTintColor = getContrastingColor(secondaryColor),
        ).withText(context)

    private fun markerIcon(stationItem: StationItem): BitmapDescriptor =
        OneMapMarkerDrawable(
            iconDrawable = getMarkerDrawable(stationItem),
            iconTintColor = getContrastingColor(secondaryColor),
        ).toMarkerIcon(context.resources)



    /**
     * The destination id is checked before the origin id, so if both waypoints have the same id
     * the station shows the destination icon; every other station gets the bus icon.
     */
    private fun getMarkerDrawable(stationItem: StationItem): Drawable? =
        when (stationItem.id){
            config?.destination?.id ->{
                ContextCompat.getDrawable(context, R.drawable.one_widget_public_transport_destination)
            }
            config?.origin?.id -> {
                ContextCompat.getDrawable(context, R.drawable.one_widget_public_transport_origin)
            }
            else ->{
                ContextCompat.getDrawable(context, R.drawable.one_widget_public_transport_bus)
            }
        }

    override fun onBeforeClusterItemRendered(stationItem: StationItem, markerOptions: MarkerOptions) {
        markerOptions
            .icon(markerIcon(stationItem))
            .title(stationItem.name)
            .anchor(MARKER_ANCHOR_CENTER, MARKER_ANCHOR_CENTER)
    }

    /**
     * The count is written onto the shared drawable on every call, e.g. a cluster of 7 stations
     * shows "7" and the next cluster overwrites it with its own size.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<StationItem>, markerOptions: MarkerOptions) {
        markerOptions
            .icon(clusterMapIcon.applyText(cluster.size.toString()).toMarkerIcon(resources))
            .anchor(MARKER_ANCHOR_CENTER, MARKER_ANCHOR_CENTER)
    }

    /**
     * With MIN_CLUSTER_SIZE at 4, five overlapping stations render as one numbered marker while
     * four stay as separate station icons.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StationItem>): Boolean {
        // Cluster only when more than MIN_CLUSTER_SIZE items overlap
        return cluster.size > MIN_CLUSTER_SIZE
    }

    companion object {
        const val MIN_CLUSTER_SIZE = 4
        /**
         * An anchor of 0.5 on both axes centers the icon on the station coordinate instead of the
         * Maps default of bottom-center.
         */
        const val MARKER_ANCHOR_CENTER = .5F
    }
}
