/*
 * Draws parking spots on a Google Map using the maps-utils clustering library. One IconGenerator
 * wraps a single inflated marker layout. Each render callback retints that layout's background,
 * switches between the pin icon and the count label, and then snapshots the layout into a bitmap.
 * Single spots are tinted by occupancy using SmartParkingConfigValues, while clusters use the
 * theme's secondary color and show their size. After rendering, each marker's tag holds the spot
 * or the cluster's items.
 */
package de.galsator.endiosone.oneWidgetSmartParking.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingClusterItem
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues

import org.koin.core.context.GlobalContext

class OneWidgetSmartParkingMapItemRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<OneWidgetSmartParkingClusterItem>,
    private val config: SmartParkingConfigValues
) : DefaultClusterRenderer<OneWidgetSmartParkingClusterItem>(context, map, clusterManager) {

    // Colors are resolved lazily from Koin's root scope on first use
    private val colors: Colors.Common by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * Every icon reuses this one generator and its view, so each callback must set the tint and
     * visibility in full before calling makeIcon.
     */
    private val mIconGenerator: IconGenerator = IconGenerator(context)

    private val markerBackground: ImageView
    private val pinIcon: ImageView
    private val clusterNumber: OneTextView

    init {
        // The layout is inflated with no parent because it is never attached to a window;
        // IconGenerator measures and draws it off-screen.
        @SuppressLint("InflateParams")
        val multiProfile =
            LayoutInflater.from(context).inflate(R.layout.one_widget_smart_parking_marker_view, null)
        mIconGenerator.setContentView(multiProfile)
        // With a null background, only the layout's own drawables show, without the generator's
        // default bubble frame.
        mIconGenerator.setBackground(null)

        markerBackground = multiProfile.findViewById(R.id.markerBackground)
        pinIcon = multiProfile.findViewById(R.id.pinIcon)
        clusterNumber = multiProfile.findViewById(R.id.clusterNumber)

        // The initial state matches cluster mode, and the item callback switches it when needed.
        pinIcon.gone()
        clusterNumber.visible()
    }

    override fun onBeforeClusterItemRendered(
        spot: OneWidgetSmartParkingClusterItem,
        markerOptions: MarkerOptions
    ) {
        // Example: an occupied spot with no pinColorOccupied config is tinted with the red
        // default.
        val drawableColor = if (spot.isOccupied) config.pinColorOccupied else config.pinColorAvailable
        ImageViewCompat.setImageTintList(markerBackground, ColorStateList.valueOf(drawableColor))

        pinIcon.visible()
        clusterNumber.gone()

        markerOptions.run {
            // makeIcon draws the view in its current state, so the tint and visibility above must
            // be set first.
            icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
            title(spot.title)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<OneWidgetSmartParkingClusterItem>,
        markerOptions: MarkerOptions
    ) {
        val drawableColor = colors.secondary
        ImageViewCompat.setImageTintList(markerBackground, ColorStateList.valueOf(drawableColor))

        pinIcon.gone()
        clusterNumber.visible()
        // The label shows the item count, so a cluster of 12 spots reads "12".
        clusterNumber.text = cluster.size.toString()

        markerOptions.run {
            icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
        }
    }

    override fun onClusterItemRendered(clusterItem: OneWidgetSmartParkingClusterItem, marker: Marker) {
        // For a single spot, the tag holds the item itself.
        marker.tag = clusterItem
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun onClusterRendered(
        cluster: Cluster<OneWidgetSmartParkingClusterItem>,
        marker: Marker
    ) {
        // For a cluster, the tag holds the collection of items rather than one item, so code
        // reading the tag must check which type it got.
        marker.tag = cluster.items
        super.onClusterRendered(cluster, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<OneWidgetSmartParkingClusterItem>): Boolean {
        // Any group of two or more spots is drawn as a cluster, and a single spot is drawn as its
        // own pin.
        return cluster.size > 1
    }
}
