/*
 * Draws parking spots and their clusters on a Google map as custom bitmap markers. One marker view
 * is inflated once and handed to an IconGenerator. Each render call first rewrites that shared
 * view through updateIconOption, coloured by getMarkerColor, and only then snapshots it with
 * makeIcon, so these two steps must stay in that order. Spots with live occupancy show their
 * free-space count, others show a parking pin, and clusters prefix their count with "+". After
 * rendering, each marker's tag holds its spot or its cluster's items.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.databinding.ViewParkingMarkerBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot

class ParkingMapItemRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ParkingSpot>,
) : DefaultClusterRenderer<ParkingSpot>(context, map, clusterManager) {

    /**
     * Shared by every marker: it draws whatever the bound view shows at that moment, so its output
     * depends on the most recent updateIconOption call.
     */
    private var iconGenerator = IconGenerator(context)

    val binding: ViewParkingMarkerBinding


    init {
        binding = ViewParkingMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        iconGenerator.setContentView(binding.root)
        // Removes the generator's default background so only the inflated layout is drawn.
        iconGenerator.setBackground(null)
    }

    private fun getIconBitmapDescriptor(): BitmapDescriptor {
        // Takes a fresh snapshot of the shared view, so it must run right after updateIconOption
        // to match the current item.
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    override fun onBeforeClusterItemRendered(parkingSpot: ParkingSpot, markerOptions: MarkerOptions) {
        with(parkingSpot) {
            // Missing occupancy info counts as no live data with zero spaces, which leads to a
            // grey pin marker.
            val hasActualData = this.occupancyInfo?.hasActualData ?: false
            val totalAvailable = this.occupancyInfo?.totalAvailable ?: 0
            val currentlyAvailable = this.occupancyInfo?.currentlyAvailable ?: 0

            // With live data the free-space count is shown and the pin hidden; without it no count
            // is passed, so the label is hidden and the pin appears instead.
            updateIconOption(
                isClusterIcon = false,
                clusteredItems = if (hasActualData) currentlyAvailable else null,
                showMarkerIcon = !hasActualData,
                tintColor = getMarkerColor(
                    hasActualData,
                    totalAvailable,
                    currentlyAvailable
                )
            )
            markerOptions.icon(getIconBitmapDescriptor()).title(parkingSpot.name)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ParkingSpot>,
        markerOptions: MarkerOptions
    ) {
        // True when any item in the cluster has live data, so one live spot switches the whole
        // cluster to count display and coloured tinting.
        val actualData = cluster.items.firstOrNull() { it.occupancyInfo?.hasActualData == true }
            ?.occupancyInfo?.hasActualData ?: false
        // Sums over every item, treating missing info as zero; e.g. 8 free of 20 plus 2 free of 10
        // gives 10 of 30, a ratio of 0.33, which is green.
        val totalAvailable = cluster.items.sumOf { it.occupancyInfo?.totalAvailable ?: 0 }
        val currentlyAvailable = cluster.items.sumOf { it.occupancyInfo?.currentlyAvailable ?: 0 }

        // Without live data the label is the last index, one less than the size, so four spots
        // read "+3"; with live data it is the summed free count, e.g. "+10".
        updateIconOption(
            isClusterIcon = true,
            clusteredItems = if (actualData) currentlyAvailable else cluster.items.toList().lastIndex,
            showMarkerIcon = !actualData,
            tintColor = getMarkerColor(
                actualData,
                totalAvailable,
                currentlyAvailable
            )
        )
        markerOptions.icon(getIconBitmapDescriptor())
    }

    override fun onClusterItemRendered(clusterItem: ParkingSpot, marker: Marker) {
        // Keeps the rendered spot on the marker so it can be matched back to its data; clusters
        // store their item collection instead.
        marker.tag = clusterItem
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun onClusterRendered(cluster: Cluster<ParkingSpot>, marker: Marker) {
        marker.tag = cluster.items
        super.onClusterRendered(cluster, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ParkingSpot>): Boolean {
        // Two or more spots form a cluster marker; a single spot always gets its own marker.
        return cluster.size > 1
    }

    /**
     * Configures the shared marker view (background tint, count text and pin icon)
     * before it is rendered into a bitmap by the [IconGenerator].
     */
    private fun updateIconOption(
        isClusterIcon: Boolean,
        clusteredItems: Int? = null,
        showMarkerIcon: Boolean,
        tintColor: Int
    ) {
        // Used for both the count text and the pin so they stay readable on the tinted background.
        val iconColor = tintColor.getContrastingColor()

        // Configure background icon
        binding.markerBackground.apply {
            this.setColorFilter(tintColor)
        }

        // Configure clustered number/count
        binding.clusterNumber.apply {
            this.text =
                if (isClusterIcon) "+$clusteredItems" else "$clusteredItems"
            this.setTextColor(iconColor)

            // Hidden whenever no count is passed, as for single spots without live data.
            this.visibility = clusteredItems?.let { View.VISIBLE } ?: View.GONE
        }
        // Configure marker icon for parking lot
        binding.pinIcon.apply {
            this.setImageResource(R.drawable.one_widget_parking_local_parking)
            this.imageTintList = ColorStateList.valueOf(iconColor)
            this.visibility = if (showMarkerIcon) View.VISIBLE else View.GONE
        }

    }

    companion object {
        // Breakpoints for color selection of bubble icons
        val GREEN_PIN_RANGE = 0.3..1.0
        val YELLOW_PIN_RANGE = 0.1..0.3
    }

    private fun getMarkerColor(liveData: Boolean, totalAvailable: Int, currentlyAvailable: Int) : Int {
        return ContextCompat.getColor(
                context, when  {
                // Any spot without live data is grey, whatever its counts.
                liveData.not() -> de.galsator.endiosone.foundation.views.utils.R.color.md_grey_500
                // Zero total spaces are shown red, which also keeps the ratio below from dividing
                // by zero.
                totalAvailable == 0 -> R.color.redPin
                else -> {
                    // E.g. 5 free of 20 gives 0.25, yellow; 1 of 20 gives 0.05, red; any ratio
                    // outside both ranges falls through to red.
                    when (currentlyAvailable.toFloat() / totalAvailable.toFloat()) {
                        in GREEN_PIN_RANGE -> R.color.greenPin
                        in YELLOW_PIN_RANGE -> R.color.yellowPin
                        else -> R.color.redPin
                    }
                }
            }
        )
    }
}
