/*
 * Renders events on a Google Map through one shared marker view: a pin tinted with the theme's
 * secondary color, drawn to a bitmap by IconGenerator. A single event gets the pin with no number
 * and the event name as its title. A group of two or more gets the pin showing its item count.
 * Each rendered marker carries its Event, or the cluster's item collection, in its tag. clusterMap
 * records which cluster marker each grouped event belongs to, and cleanCache prunes entries whose
 * marker the cluster manager no longer holds.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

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
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event

class OneWidgetEventsMapItemRenderer(
    context: Context,
    map: GoogleMap?,
    private val clusterManager: ClusterManager<Event>
) : DefaultClusterRenderer<Event>(context, map, clusterManager) {

    /**
     * One inflated view is reused for every icon, so its text must be set just before makeIcon is
     * called.
     */
    private val binding: OneMarkerViewBinding
    private val mIconGenerator: IconGenerator
    private val clusterMap: HashMap<Event, Marker>

    private fun getIconBitmapDescriptor(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon())
    }

    init {
        binding = OneMarkerViewBinding.inflate(LayoutInflater.from(context), null, false)
        mIconGenerator = IconGenerator(context)
        clusterMap = hashMapOf()
        val primaryColor = ThemeComponent.commonColors.secondary
        binding.markerBackground.setImageResource(R.drawable.one_widget_events_pin)
        binding.markerBackground.setColorFilter(primaryColor)
        // The count text uses the contrasting color of the pin tint.
        binding.clusterNumber.setTextColor(primaryColor.getContrastingColor())
        binding.clusterNumber.visible()
        mIconGenerator.setContentView(binding.root)
        // With a null background, only the inflated view is drawn, without IconGenerator's default
        // bubble.
        mIconGenerator.setBackground(null)
    }


    override fun onBeforeClusterItemRendered(event: Event, markerOptions: MarkerOptions) {
        // Clears the count left over from an earlier cluster render on the shared view.
        binding.clusterNumber.text = ""
        markerOptions
            .icon(getIconBitmapDescriptor())
            .title(event.name)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<Event>,
        markerOptions: MarkerOptions
    ) {
        binding.clusterNumber.text = cluster.size.toString()
        markerOptions.icon(getIconBitmapDescriptor())
    }

    override fun onClusterItemRendered(clusterItem: Event, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        marker.tag = clusterItem
        // An event that is now drawn on its own is no longer inside a cluster marker, so its entry
        // is dropped.
        clusterMap.remove(clusterItem)
        cleanCache()
    }

    override fun onClusterRendered(cluster: Cluster<Event>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        marker.tag = cluster.items
        cluster.items.forEach { clusterMap[it] = marker }
        cleanCache()
    }

    override fun shouldRenderAsCluster(cluster: Cluster<Event>): Boolean {
        // A group of size 1 is drawn as a single item, while size 2 or more is drawn as a cluster.
        return cluster.size > 1
    }

    // Drops cached entries whose cluster marker is no longer shown
    private fun cleanCache() {
        // Stale keys are collected first and removed afterwards, so the map is not modified while
        // its keys are being iterated.
        val temp = mutableListOf<Event>()
        val currentMarkers: Collection<Marker> = clusterManager.clusterMarkerCollection.markers
        for (event in clusterMap.keys) {
            if (!currentMarkers.contains(clusterMap[event])) {
                temp.add(event)
            }
        }
        for (event in temp) {
            clusterMap.remove(event)
        }
        temp.clear()
    }
}
