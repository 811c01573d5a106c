/*
 * Draws station markers on a Google map with the maps-utils clustering library, using one inflated
 * marker layout that an IconGenerator turns into a bitmap. Before each marker is created, the
 * onBefore hooks first set up the shared layout, with a pin for one station or a count for a
 * cluster, and only then take a snapshot of it as an icon. After rendering, clusterMap records
 * which cluster marker holds each station. This lets updateClusterItem find a marker for a station
 * hidden inside a cluster, and cleanCache drops entries whose marker has left the map.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ViewDepartureMonitorMarkerBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel

/**
 * Cluster renderer for station markers.
 * Single stations are drawn with the bus pin icon, clusters with the number of contained stations.
 */
class DepartureMonitorClusterItemRenderer(
    context: Context,
    map: GoogleMap?,
    private val clusterManager: ClusterManager<StationModel>
) : DefaultClusterRenderer<StationModel>(context, map, clusterManager) {
    private val iconGenerator: IconGenerator = IconGenerator(context)
    /**
     * One binding is reused for every marker, and its views are changed for each render. The icon
     * therefore depends on its state at the moment iconBitmapDescriptor is read.
     */
    private val binding =
        ViewDepartureMonitorMarkerBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Maps each station to the cluster marker that currently contains it. Stations drawn as their
     * own marker are removed from this map.
     */
    private val clusterMap: MutableMap<StationModel, Marker> = HashMap()
    private val secondaryColor = ThemeComponent.commonColors.secondary
    /**
     * The pin and the count are tinted with a colour that contrasts with the secondary background,
     * so they stay readable on it.
     */
    private val iconTintColor = secondaryColor.getContrastingColor()


    /**
     * Renders the binding's current content into a new bitmap on every read. It must be read only
     * after the views have been set for the marker being built.
     */
    private val iconBitmapDescriptor: BitmapDescriptor
        get() {
            val iconBitmap = iconGenerator.makeIcon()
            return BitmapDescriptorFactory.fromBitmap(iconBitmap)
        }


    init {
        binding.pinIcon.apply {
            setImageResource(R.drawable.one_widget_departure_monitor_bus)
            imageTintList = ColorStateList.valueOf(iconTintColor)
        }

        binding.markerBackground.setColorFilter(secondaryColor)
        // The count view stays visible for both kinds of marker. A single station just gets null
        // text, so only the pin's visibility changes between renders.
        binding.clusterNumber.apply {
            setTextColor(iconTintColor)
            visible()
        }

        iconGenerator.apply {
            setContentView(binding.root)
            // Without the generator's own background, the marker layout's tinted background is the
            // only one drawn.
            setBackground(null)
        }
    }

    override fun onBeforeClusterItemRendered(
        station: StationModel,
        markerOptions: MarkerOptions
    ) {
        binding.apply {
            pinIcon.visible()
            clusterNumber.text = null
        }

        markerOptions.icon(iconBitmapDescriptor).title(station.name)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<StationModel>,
        markerOptions: MarkerOptions
    ) {
        binding.apply {
            pinIcon.gone()
            // For example, a cluster of 3 stations shows only the text 3, with the pin hidden.
            clusterNumber.text = cluster.size.toString()
        }
        markerOptions.icon(iconBitmapDescriptor)
    }

    /**
     * Called when a cluster item is rendered. This is both for visibility changes and for adding
     * new items.
     *
     * @param clusterItem the item that has been rendered.
     * @param marker      the marker the item has been rendered to.
     */
    override fun onClusterItemRendered(clusterItem: StationModel, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // The tag lets code holding a marker get back its single StationModel, while cluster
        // markers carry the item collection instead.
        marker.tag = clusterItem
        // The station now has its own marker, so any old cluster entry for it is dropped.
        clusterMap.remove(clusterItem)
        cleanCache()
    }

    /**
     * Called when a cluster is rendered. This is both for visibility changes and for adding new
     * clusters.
     *
     * @param cluster the cluster that has been rendered.
     * @param marker  the marker the cluster has been rendered to.
     */
    override fun onClusterRendered(cluster: Cluster<StationModel>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        marker.tag = cluster.items
        for (item in cluster.items) {
            // Every station in the cluster points to this marker. A null item throws here because
            // of the non-null assertion.
            clusterMap[item!!] = marker
        }
        cleanCache()
    }


    fun updateClusterItem(clusterItem: StationModel) {
        // getMarker finds a marker only when the station is drawn on its own. Otherwise the
        // cluster marker recorded in clusterMap is used.
        var marker = getMarker(clusterItem)
        var isCluster = false
        if (marker == null) {
            marker = clusterMap[clusterItem]
            isCluster = true
        }
        if (marker != null) {
            // The icon is not copied here; the onBefore call below sets it from the reconfigured
            // binding.
            val markerOptions = getMarkerOptionsFromMarker(marker)
            if (isCluster) {
                getCluster(marker)?.let { cluster ->
                    onBeforeClusterRendered(cluster, markerOptions)
                }
            } else {
                onBeforeClusterItemRendered(clusterItem, markerOptions)
            }
            markerOptions.icon?.let { marker.setIcon(it) }
        }
        // Adds the station to the clustering algorithm only when it is not already there, so it is
        // never added twice.
        if (!clusterManager.algorithm.items.contains(clusterItem)) {
            clusterManager.addItem(clusterItem)
        }
    }

    /**
     * clean the cache map after the marker has been removed from screen or has been updated.
     */
    fun cleanCache() {
        val toRemove: MutableList<StationModel> = ArrayList()
        val markersOnMap = clusterManager.clusterMarkerCollection.markers
        for (clusterItem in clusterMap.keys) {
            // A station whose recorded cluster marker is no longer among the manager's cluster
            // markers points to a marker that was removed.
            if (!markersOnMap.contains(clusterMap[clusterItem])) {
                toRemove.add(clusterItem)
            }
        }
        // Removal happens in a second pass because removing keys while iterating clusterMap.keys
        // would throw a ConcurrentModificationException.
        for (item in toRemove) {
            clusterMap.remove(item)
        }
        toRemove.clear()
    }

    private fun getMarkerOptionsFromMarker(marker: Marker): MarkerOptions {
        val markerOptions = MarkerOptions()
        markerOptions.apply {
            alpha(marker.alpha)
            draggable(marker.isDraggable)
            flat(marker.isFlat)
            position(marker.position)
            rotation(marker.rotation)
            title(marker.title)
            snippet(marker.snippet)
            visible(marker.isVisible)
            zIndex(marker.zIndex)
        }

        return markerOptions
    }

    /**
     * Renders a cluster only when it contains more than one station.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StationModel>): Boolean {
        // For example, a cluster of 1 station is drawn as a plain pin, while 2 or more stations
        // get a numbered cluster marker.
        return cluster.size > 1
    }

}
