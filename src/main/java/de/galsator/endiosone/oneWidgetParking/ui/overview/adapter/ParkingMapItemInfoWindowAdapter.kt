/*
 * Supplies a custom info window for map markers and reuses a single inflated layout for every
 * marker. A marker tagged with a ClusterItem shows that parking spot's name and the info icon. A
 * marker tagged with a collection shows the first spot's name and a count of the remaining spots.
 * getInfoContents returns null, so only getInfoWindow provides content.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem
import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot

class ParkingMapItemInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once with no parent; each getInfoWindow call overwrites this same view, so it
     * always holds the latest marker's data.
     */
    private val binding = OneInfoWindowBinding
        .inflate(LayoutInflater.from(context), null as? ViewGroup?, false)

    init {
        binding.root.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
        binding.infoIcon.setColorFilter(ThemeComponent.commonColors.secondary)
    }

    override fun getInfoWindow(marker: Marker): View? {
        binding.infoWindowContainer.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))

        // A ClusterItem tag is cast straight to ParkingSpot, so single-marker tags are expected to
        // be parking spots.
        if (marker.tag is ClusterItem) {
            val clusterItem = marker.tag as ClusterItem
            val parkingSpot = clusterItem as ParkingSpot

            binding.titleView.text = parkingSpot.name
            binding.snippetView.gone()
            binding.infoIcon.visible()

        } else if (marker.tag is Collection<*>) {
            // If the collection is not a List, null is returned, which defers to getInfoContents;
            // that also returns null, so the map falls back to its default window.
            val cluster = marker.tag as? List<ParkingSpot> ?: return null

            binding.titleView.text = cluster.first().name
            // The snippet counts the other spots, so a cluster of 4 passes 3 to the string.
            binding.snippetView.text = context.getString(R.string.one_info_window_plus_more, cluster.size - 1)
            binding.snippetView.visible()
            binding.infoIcon.gone()
        }

        // For a tag of any other type, the view is returned with the text left by the previous
        // marker.
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}
