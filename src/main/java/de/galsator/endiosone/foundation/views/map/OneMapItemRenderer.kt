/*
 * Draws map markers for single items and clusters by inflating a marker layout, tinting it and
 * turning it into a bitmap with IconGenerator. updateIconOption selects the variant: a null count
 * shows the image for one item, and a number shows the count text for a cluster.
 * getDefaultMarkerIcon then renders that binding into the BitmapDescriptor set on the
 * MarkerOptions. The tint color comes from the Koin common colors and is resolved once, on first
 * use. The update callbacks are empty, so already shown markers are not changed through them.
 */
package de.galsator.endiosone.foundation.views.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.component.map.R
import de.galsator.endiosone.foundation.component.map.databinding.OneViewMapDefaultMarkerBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState

import org.koin.core.context.GlobalContext

/**
 * markerIcon is an optional drawable resource for the single-item image; when it is null, the
 * layout's own image is kept.
 */
class OneMapItemRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<OneMapMarkerViewState>,
    private val markerIcon: Int? = null
) : DefaultClusterRenderer<OneMapMarkerViewState>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(
        parkingSpot: OneMapMarkerViewState,
        markerOptions: MarkerOptions
    ) {
        // Passing null selects the single-item variant, with the image visible and the count text
        // hidden.
        val binding = updateIconOption(null)
        val descriptor = BitmapDescriptorFactory.fromBitmap(getDefaultMarkerIcon(binding))
        // The marker title is the item's infoWindowTitle.
        markerOptions.icon(descriptor).title(parkingSpot.infoWindowTitle)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<OneMapMarkerViewState>,
        markerOptions: MarkerOptions
    ) {
        // The item count drives both the badge text and the title; for five items the text is "5"
        // and the string resource is formatted with 5.
        val binding = updateIconOption(cluster.items.size)
        val descriptor = BitmapDescriptorFactory.fromBitmap(getDefaultMarkerIcon(binding))
        markerOptions.icon(descriptor)
            .title(context.getString(R.string.map_cluster_info_window_title, cluster.items.size))
    }

    /**
     * Empty overrides, so no changes are applied here to a marker that is already on the map.
     */
    override fun onClusterUpdated(
        cluster: Cluster<OneMapMarkerViewState>,
        marker: Marker
    ) {
    }

    override fun onClusterItemUpdated(
        item: OneMapMarkerViewState,
        marker: Marker
    ) {
    }

    /**
     * Two or more items are drawn as a single cluster marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<OneMapMarkerViewState>): Boolean =
        cluster.size > 1

    private fun updateIconOption(clusteredItems: Int?): OneViewMapDefaultMarkerBinding {
        // Every call inflates a fresh binding, so icons never share view state.
        val binding = OneViewMapDefaultMarkerBinding.inflate(LayoutInflater.from(context)).apply {
            root.backgroundTintList = ColorStateList.valueOf(
                getViewGroupBackgroundSolidColor() ?: Color.BLACK
            )

            viewMapDefaultMarkerText.apply {
                // For single items this gives "null", but the view is hidden by the visibility
                // line below.
                text = clusteredItems.toString()
                backgroundTintList = ColorStateList.valueOf(tintColor)
                setTextColor(tintColor.getContrastingColor())
                // These visibility lines are complementary, so exactly one of text and image is
                // shown.
                isVisible = clusteredItems != null
            }
            viewMapDefaultMarkerImage.apply {
                markerIcon?.let { setImageResource(it) }
                backgroundTintList = ColorStateList.valueOf(tintColor)
                imageTintList = ColorStateList.valueOf(tintColor.getContrastingColor())
                isVisible = clusteredItems == null
            }

        }
        return binding
    }

    private fun getDefaultMarkerIcon(binding: OneViewMapDefaultMarkerBinding): Bitmap {
        val generator = IconGenerator(context)
        generator.setContentView(binding.root)
        // Clearing the background makes IconGenerator draw only the inflated view, without its own
        // default bubble.
        generator.setBackground(null)
        return generator.makeIcon()
    }

    /**
     * Resolved lazily from Koin when the first icon is built, then cached for the lifetime of this
     * renderer.
     */
    private val tintColor: Int by lazy {
        val colors: Colors.Common by GlobalContext.get().inject()
        colors.secondary
    }
}
