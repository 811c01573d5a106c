/*
 * Draws places search results on a Google Map through the maps clustering library, using one
 * inflated pin view for both single results and groups. Every icon is rendered by IconGenerator
 * from that one shared binding, so the number label is set just before each icon is made. Rendered
 * markers carry their data in their tag. A map from each item to the cluster marker that holds it
 * is updated after every render and pruned of markers no longer shown.
 */
package de.galsator.endiosone.oneWidgetPlaces.util

import android.content.Context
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
import de.galsator.endiosone.foundation.component.map.databinding.OneMarkerViewBinding
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPlaces.R
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult

/**
 * Items and clusters both go through the onBefore hooks, which set the label and icon, and then
 * the rendered hooks, which tag the marker and update clusterMap.
 */
class OneWidgetPlacesMapItemRenderer(context: Context, map: GoogleMap?, private val clusterManager: ClusterManager<SearchResult>) : DefaultClusterRenderer<SearchResult>(context, map, clusterManager) {

    /**
     * Inflated once without a parent and reused for every icon, so its state at the moment
     * makeIcon runs decides what each marker shows.
     */
    private val binding: OneMarkerViewBinding = OneMarkerViewBinding.inflate(
        LayoutInflater.from(context), null, false
    )

    private val mIconGenerator = IconGenerator(context)

    private fun getIconBitmapDescriptor(): BitmapDescriptor {
        // Snapshots the binding's current content into a bitmap, so callers must set clusterNumber
        // first.
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon())
    }

    /**
     * Maps each item to the cluster marker that currently holds it. An item that is drawn on its
     * own is removed from this map.
     */
    private val clusterMap = HashMap<SearchResult, Marker>()

    /**
     * The pin is tinted with the theme's secondary color, and the count uses the contrasting color
     * so it stays readable on the pin. A null background drops IconGenerator's default bubble
     * behind the view.
     */
    init {
        val secondaryColor = ThemeComponent.commonColors.secondary
        binding.markerBackground.setImageResource(R.drawable.one_widget_places_map_pin)
        binding.markerBackground.setColorFilter(secondaryColor)
        binding.clusterNumber.setTextColor(secondaryColor.getContrastingColor())
        binding.clusterNumber.visible()

        mIconGenerator.setContentView(binding.getRoot())
        mIconGenerator.setBackground(null)
    }

    override fun onBeforeClusterItemRendered(item: SearchResult, markerOptions: MarkerOptions) {
        // Clearing the text gives single results a bare pin, because the binding may still hold
        // the last cluster's count.
        binding.clusterNumber.text = ""
        markerOptions.icon(getIconBitmapDescriptor()).title(item.name)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<SearchResult>, markerOptions: MarkerOptions) {
        // A cluster of 5 items shows "5" on the pin.
        binding.clusterNumber.text = cluster.size.toString()
        markerOptions.icon(getIconBitmapDescriptor())
    }

    override fun shouldRenderAsCluster(cluster: Cluster<SearchResult>): Boolean {
        // Any group of two or more items is drawn as one cluster; a single item always gets its
        // own marker.
        return cluster.size > 1
    }

    fun updateClusterItem(clusterItems: List<SearchResult>) {
        // Adds to the items the manager already holds. cluster() then re-runs the grouping so the
        // map shows them.
        clusterManager.addItems(clusterItems)
        clusterManager.cluster()
    }

    override fun onClusterItemRendered(clusterItem: SearchResult, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // Set the custom object to the marker
        marker.tag = clusterItem
        // The item now has its own marker, so any old cluster entry for it is dropped.
        clusterMap.remove(clusterItem)
        cleanCache()
    }

    override fun onClusterRendered(cluster: Cluster<SearchResult>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        // Set the custom object to the marker
        marker.tag = cluster.items
        for (item in cluster.items) {
            clusterMap[item] = marker
        }
        cleanCache()
    }

    private fun cleanCache() {
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its keys throws ConcurrentModificationException.
        val keysToRemove = ArrayList<SearchResult>()
        val markersInView = clusterManager.clusterMarkerCollection.markers
        // if marker does not exist in marker group, but is in the cache, remove from cache
        for (key in clusterMap.keys) {
            if (!markersInView.contains(clusterMap[key])) {
                keysToRemove.add(key)
            }
        }
        keysToRemove.forEach {
            clusterMap.remove(it)
        }
        keysToRemove.clear()
    }
}
