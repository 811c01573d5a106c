/*
 * Renders charging stations on a Google Map through the clustering library. The library first
 * calls shouldRenderAsCluster to choose how a group is drawn, then the matching onBefore hook to
 * fill in its MarkerOptions. A single station gets one of two prebuilt bitmaps, picked by whether
 * its live data reports available chargers. A group gets a marker showing its station count. The
 * two station bitmaps are drawn once at construction and reused, while cluster icons are redrawn
 * on every render because their text varies.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.cluster

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.map.drawable.OneMapMarkerDrawable
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station

/**
 * [DefaultClusterRenderer] implementation to customize map's clusters (markers separation or
 * adding custom markers).
 *
 * @param context Context of the clustering item.
 * @param map GoogleMap instance.
 * @param clusterManager ClusterManager instance.
 * @param stationIconDrawable Icon drawn inside the station markers.
 */
class StationClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<Station>,
    stationIconDrawable: Drawable,
) : DefaultClusterRenderer<Station>(context, map, clusterManager) {
    /**
     * Declared before the icon fields because Kotlin runs property initializers in order, and
     * createMarkerIcon reads resources while those fields are being built.
     */
    private val resources: Resources = context.resources
    private val secondaryColor = ThemeComponent.commonColors.secondary
    private val dustyGrayColor = context.getColor(R.color.dusty_gray)
    /**
     * Active markers and clusters are tinted with the color that contrasts with their secondary
     * fill. The inactive tint is derived the same way from dusty gray and is also given
     * MARKER_TINT_ALPHA.
     */
    private val tintActiveColor = secondaryColor.getContrastingColor()
    private val tintInactiveColor =
        dustyGrayColor.getContrastingColor().withAlpha(MARKER_TINT_ALPHA)
    /**
     * Each icon wraps its own copy of the station drawable, a new mutated drawable built from its
     * constant state, so the active and inactive markers do not share drawable state. copy()
     * yields null when the drawable has no constant state.
     */
    private val stationBitmapActiveIcon: BitmapDescriptor = run {
        val activeIcon = OneMapMarkerDrawable(
            iconDrawable = stationIconDrawable.copy(),
            backgroundColor = secondaryColor,
            iconTintColor = tintActiveColor
        )
        createMarkerIcon(activeIcon)
    }
    private val stationBitmapInactiveIcon: BitmapDescriptor = run {
        val inactiveIcon = OneMapMarkerDrawable(
            iconDrawable = stationIconDrawable.copy(),
            backgroundColor = dustyGrayColor,
            iconTintColor = tintInactiveColor
        )
        createMarkerIcon(inactiveIcon)
    }
    /**
     * Kept as a drawable rather than a bitmap because the cluster count is applied to it at render
     * time.
     */
    private val clusterMapIcon: OneMapMarkerDrawable = run {
        OneMapMarkerDrawable(
            backgroundColor = secondaryColor,
            iconTintColor = tintActiveColor
        ).withText(context)
    }

    companion object {
        /**
         * Minimum amount of markers for starting grouping stations to cluster.
         */
        const val MIN_CLUSTER_SIZE = 4

        /**
         * Default alpha modifier for tint color.
         */
        const val MARKER_TINT_ALPHA = 76

        /**
         * Value for center marker's icon;
         */
        const val MARKER_ANCHOR_CENTER = 0.5f
    }

    /**
     * Create [BitmapDescriptor] from [Drawable] for changing marker's icon.
     */
    private fun createMarkerIcon(mapIconDrawable: Drawable): BitmapDescriptor {
        // Every marker is a square whose side is four_grid_unit converted to pixels, and the
        // drawable's bounds are set to fill that square exactly.
        val markerSize = resources.getDimensionPixelSize(
            de.galsator.endiosone.foundation.views.utils.R.dimen.four_grid_unit
        )
        val bitmap = Bitmap.createBitmap(markerSize, markerSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.save()
        mapIconDrawable.setBounds(0, 0, markerSize, markerSize)
        mapIconDrawable.draw(canvas)
        canvas.restore()

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Override for changing the marker of a single station before it will be rendered.
     */
    override fun onBeforeClusterItemRendered(
        station: Station,
        markerOptions: MarkerOptions
    ) {
        val icon = if (station.liveData.hasAvailableChargers) {
            stationBitmapActiveIcon
        } else {
            stationBitmapInactiveIcon
        }
        // Centering the anchor puts the middle of the icon on the station's position instead of
        // the Maps default bottom-center point.
        markerOptions
            .icon(icon)
            .title(station.title)
            .anchor(MARKER_ANCHOR_CENTER, MARKER_ANCHOR_CENTER)
    }

    /**
     * Override for changing drawing of markers that will be rendered as one marker.
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<Station>,
        markerOptions: MarkerOptions
    ) {
        // Builds a fresh bitmap on every cluster render, since the count text differs from cluster
        // to cluster.
        val drawable = clusterMapIcon.applyText(text = cluster.size.toString())
        markerOptions
            .icon(createMarkerIcon(drawable))
            .anchor(MARKER_ANCHOR_CENTER, MARKER_ANCHOR_CENTER)
    }

    /**
     * Override for checking by the number of elements in the [Cluster] that should be
     * rendered as a cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<Station>): Boolean {
        // The comparison is strictly greater, so a group of 4 stations is drawn as four markers
        // and a group of 5 or more as one cluster.
        return cluster.size > MIN_CLUSTER_SIZE
    }
}
