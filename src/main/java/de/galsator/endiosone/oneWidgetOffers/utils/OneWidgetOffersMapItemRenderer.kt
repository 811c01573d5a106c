/*
 * Draws offer markers with map clustering, rendering every marker, single or cluster, from one
 * inflated layout via an icon generator. The layout's count text is set just before each icon is
 * made, so clusters show their size and single items show no number. Markers carry their item, or
 * the cluster's items, as tag. A map from each clustered item to its cluster marker is kept and
 * pruned after every render.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.widget.ImageViewCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.databinding.OneWidgetOfferMarkerViewBinding

internal class OneWidgetOffersMapItemRenderer(
    context: Context,
    map: GoogleMap?,
    private val clusterManager: ClusterManager<ClusterItem>
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager) {

    /**
     * One layout is reused for every icon, so its text must be set right before makeIcon captures
     * it.
     */
    val binding = OneWidgetOfferMarkerViewBinding.inflate(LayoutInflater.from(context), null, false)
    private val mIconGenerator = IconGenerator(context)

    private fun getIconBitmapDescriptor(): BitmapDescriptor {
        // makeIcon turns the layout's current state into a bitmap.
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon())
    }

    private val clusterMap = HashMap<ClusterItem, Marker>()

    init {
        // Colours are fixed once; the count uses a colour contrasting with the tint so it stays
        // readable on the marker.
        ImageViewCompat.setImageTintList(binding.markerBackground, ColorStateList.valueOf(getMarkerTintColor()))
        mIconGenerator.setContentView(binding.root)
        // Without a background the generator draws only the layout, not its default frame.
        mIconGenerator.setBackground(null)

        val clusterNumber = binding.clusterNumber
        clusterNumber.setTextColor(getContrastingColor(getMarkerTintColor()))
        clusterNumber.visible()
    }

    private fun getMarkerTintColor(): Int {
        return ThemeComponent.getCommonColors().secondary
    }

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        // Clearing the count leaves single-item markers without a number, since the layout still
        // holds the last cluster's size.
        binding.clusterNumber.text = null
        markerOptions
            .icon(getIconBitmapDescriptor())
            .title(item.title)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterItem>, markerOptions: MarkerOptions) {
        binding.clusterNumber.text = "${cluster.size}"
        markerOptions.icon(getIconBitmapDescriptor())
    }

    override fun onClusterItemRendered(clusterItem: ClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        marker.tag = clusterItem
        // An item drawn on its own is no longer in a cluster, so its cluster-marker entry is
        // dropped.
        this.clusterMap.remove(clusterItem)
        cleanCache()

    }

    override fun onClusterRendered(cluster: Cluster<ClusterItem?>, marker: Marker) {
        super.onClusterRendered(cluster, marker)

        // Clusters are tagged with their whole item collection, while single markers carry one
        // item.
        marker.tag = cluster.items

        cluster.items.forEach { item ->
            this.clusterMap[item!!] = marker
        }
        cleanCache()
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem?>): Boolean {
        // Two or more items form a cluster; one item is always drawn as its own marker.
        return cluster.size > 1
    }

    // Drops cached items whose cluster marker is no longer shown on the map
    private fun cleanCache() {
        // Stale keys are collected first and removed afterwards, because removing from a HashMap
        // while iterating its keys throws ConcurrentModificationException.
        val cluster: MutableList<ClusterItem> = ArrayList()
        this.clusterManager.clusterMarkerCollection.markers.apply {
            for (m in this@OneWidgetOffersMapItemRenderer.clusterMap.keys) {
                if (!this.contains(this@OneWidgetOffersMapItemRenderer.clusterMap[m])) cluster.add(m)
            }
        }

        for (m in cluster) {
            this.clusterMap.remove(m)
        }
        cluster.clear()
    }

}
