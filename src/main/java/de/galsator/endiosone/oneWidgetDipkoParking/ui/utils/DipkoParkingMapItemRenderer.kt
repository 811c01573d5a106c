/*
 * Draws parking spots on a Google map through the clustering library, reusing one inflated marker
 * layout that an IconGenerator turns into bitmaps. The item and cluster hooks reconfigure the same
 * shared views before each makeIcon call, so every hook must set all the visibility, tint and text
 * state it depends on. After rendering, a marker for a single item is tagged with that item, while
 * a cluster marker is tagged with its item collection and remembered for each item in clusterMap,
 * which is pruned against the cluster manager's live cluster markers. updateClusterItem finds an
 * item's current marker through either path and reruns the matching preparation hook.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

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
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel

class DipkoParkingMapItemRenderer(
    val context: Context, map: GoogleMap, private val clusterManager: ClusterManager<DipkoParkingModel>
) : DefaultClusterRenderer<DipkoParkingModel>(context, map, clusterManager) {

    companion object {
        // Constant, um besser lesen zu können, ob der Marker als Cluster Marker dargestellt werden soll
        private const val RENDER_AS_CLUSTER = 10
    }

    // Cache der Cluster Marker (Marker kann zu verschiedenen Clustern gehören)
    private val clusterMap = HashMap<DipkoParkingModel, Marker>()

    // Iconnen
    private val mIconGenerator = IconGenerator(context)
    private val markerBackground: ImageView
    private val activeMarkerBackground: ImageView
    private val pinIcon: ImageView
    private val clusterNumber: OneTextView

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.one_widget_dipko_parking_marker_view, null)
        mIconGenerator.setContentView(view)
        // A null background keeps only the layout's own images in the bitmap instead of the
        // generator's default frame.
        mIconGenerator.setBackground(null)

        markerBackground = view.findViewById(R.id.markerBackground)
        activeMarkerBackground = view.findViewById(R.id.activeMarkerBackground)
        pinIcon = view.findViewById(R.id.pinIcon)
        clusterNumber = view.findViewById(R.id.clusterNumber)

        // This starting state matches a cluster bubble, and each render hook overrides it before
        // drawing.
        pinIcon.gone()
        clusterNumber.visible()
        activeMarkerBackground.gone()
    }

    /**
     * Active parking gets the primary-tinted background and all other spots the secondary-tinted
     * one, with the pin icon in place of the count. Because the views are shared, the count text
     * is cleared so that no cluster number leaks into a later bitmap.
     */
    override fun onBeforeClusterItemRendered(
        event: DipkoParkingModel, markerOptions: MarkerOptions
    ) {
        // UI Logik für den POI Marker - Setze den korrekten Pin Background für das Design
        markerBackground.visibility = if (event.isActiveParking) android.view.View.GONE else android.view.View.VISIBLE
        activeMarkerBackground.visibility =
            if (event.isActiveParking) android.view.View.VISIBLE else android.view.View.GONE

        // Setze das korrekte Icon
        pinIcon.visible()
        clusterNumber.gone()

        // Setze die korrekte Hintergrundfarbe für das Design
        ImageViewCompat.setImageTintList(
            markerBackground,
            ColorStateList.valueOf(ThemeComponent.commonColors.secondary)
        )
        ImageViewCompat.setImageTintList(
            activeMarkerBackground,
            ColorStateList.valueOf(ThemeComponent.commonColors.primary)
        )

        // ClusterNumber Reset
        clusterNumber.text = ""

        // Bitmap für das Rendering setzen
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
            .title(event.name)
    }

    /**
     * Shows the item count on the secondary-tinted background, so a cluster of 14 items becomes a
     * bubble labelled "14". The active background is hidden even when an item inside the cluster
     * is active.
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<DipkoParkingModel>, markerOptions: MarkerOptions
    ) {
        // UI Logik für den POI Marker - Setze den korrekten Pin Background für das Design
        pinIcon.gone()
        clusterNumber.visible()

        markerBackground.visibility = android.view.View.VISIBLE
        activeMarkerBackground.visibility = android.view.View.GONE
        ImageViewCompat.setImageTintList(
            markerBackground,
            ColorStateList.valueOf(ThemeComponent.commonColors.secondary)
        )

        // Cluster Group Count
        clusterNumber.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
    }

    /**
     * The item now has its own marker, so its cluster entry is dropped, and the tag lets the item
     * be read back from the marker.
     */
    override fun onClusterItemRendered(clusterItem: DipkoParkingModel, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        marker.tag = clusterItem
        clusterMap.remove(clusterItem)
        cleanCache()
    }

    /**
     * Looks first for the item's own marker and then for a cluster marker that contains it. If
     * neither exists, the item is handed to the cluster manager so that a later clustering pass
     * draws it. For a found marker, it copies the marker's current options and reruns the matching
     * preparation hook on them.
     */
    fun updateClusterItem(clusterItem: DipkoParkingModel) {
        // Get the corresponding marker from the item
        var marker = getMarker(clusterItem)
        var isCluster = false

        // not found, it might be in a cluster
        if (marker == null) {
            marker = clusterMap[clusterItem]
            isCluster = if (marker != null) {
                true
            } else {
                // item is not found on the map, it might be outside of the
                // view boundaries, adding this item to trigger redrawing of the map
                clusterManager.addItem(clusterItem)
                // Returns early, so nothing is prepared here and the drawing comes from the added
                // item.
                return
            }
        }

        // If found, update its icon and actual position
        if (marker != null) {
            val markerOptions = getMarkerOptionsFromMarker(marker)

            if (isCluster) {
                // getCluster can yield null when the marker no longer maps to a cluster, and then
                // nothing is prepared.
                val cluster = getCluster(marker)
                if (cluster != null) {
                    onBeforeClusterRendered(cluster, markerOptions)
                    marker.setIcon(markerOptions.icon)
                }
            } else {
                onBeforeClusterItemRendered(clusterItem, markerOptions)
                marker.setIcon(markerOptions.icon)
            }
        }
    }

    override fun onClusterRendered(
        cluster: Cluster<DipkoParkingModel>, marker: Marker
    ) {
        super.onClusterRendered(cluster, marker)

        // Unlike single markers, a cluster marker is tagged with the whole item collection.
        marker.tag = cluster.items
        for (dataModel in cluster.items) {
            clusterMap[dataModel] = marker
        }
        cleanCache()
    }

    // Abfrage, ob Cluster Blasen genutzt werden sollen
    override fun shouldRenderAsCluster(cluster: Cluster<DipkoParkingModel>): Boolean {
        // For example, 11 items render as a bubble while 10 render as separate pins.
        return cluster.size > RENDER_AS_CLUSTER
    }

    /**
     * Keeps clusterMap in step with the map by removing every entry whose marker is no longer
     * among the cluster manager's cluster markers. Keys are collected first and removed
     * afterwards, since removing them while iterating the key set would throw
     * ConcurrentModificationException.
     */
    private fun cleanCache() {
        val markersToRemove: MutableList<DipkoParkingModel> = ArrayList<DipkoParkingModel>()
        val markerCollection = clusterManager.clusterMarkerCollection.markers
        clusterMap.keys.forEach { key ->
            val marker = clusterMap[key]
            if (!markerCollection.contains(marker)) {
                markersToRemove.add(key)
            }
        }
        for (model in markersToRemove) {
            clusterMap.remove(model)
        }
        markersToRemove.clear()
    }

    /**
     * Copies the visible properties of an existing marker into new options, but not its icon,
     * anchor or tag.
     */
    private fun getMarkerOptionsFromMarker(marker: Marker): MarkerOptions {
        return MarkerOptions().alpha(marker.alpha).draggable(marker.isDraggable)
            .flat(marker.isFlat).position(marker.position).rotation(marker.rotation)
            .title(marker.title).snippet(marker.snippet).visible(marker.isVisible)
            .zIndex(marker.zIndex)
    }
}
