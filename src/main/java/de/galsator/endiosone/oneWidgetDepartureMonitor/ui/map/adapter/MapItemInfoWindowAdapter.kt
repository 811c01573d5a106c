/*
 * Supplies the custom info-window view Google Maps shows when a station marker is tapped, styled
 * from the app's theme colours. A single inflated layout is reused for every marker, and
 * getInfoWindow restyles and refills it on each call. A single-station tag shows that station's
 * name with an icon. A list tag shows the first station's name and a count of the rest.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel

import org.koin.core.context.GlobalContext

class MapItemInfoWindowAdapter(private val context: Context): GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once and shared across all markers, so each getInfoWindow call must set every field
     * it relies on.
     */
    private val binding: OneInfoWindowBinding = OneInfoWindowBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved lazily from the root Koin scope on first access, so the colour module must already
     * be loaded.
     */
    private val colors: Colors.Common by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * Google Maps calls this only when getInfoWindow returns null.
     */
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        binding.apply {
            infoWindowContainer.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            infoIconContainer.backgroundTintList = ColorStateList.valueOf(colors.secondary)
            // The icon uses a colour that contrasts with the secondary background so it stays
            // visible whatever the theme's secondary colour is.
            infoIcon.tintDrawable(getContrastingColor(colors.secondary))
            titleView.setTextColor(Color.BLACK)
            if (marker.tag is ClusterItem) {
                val station = marker.tag as StationModel
                titleView.text = station.name
                snippetView.gone()
                infoIconContainer.visible()
            } else if (marker.tag is Collection<*>) {
                // A cluster: show the first station and the count of the others
                val list = marker.tag as? List<*> ?: return null
                // For a cluster of 4 stations, the title is the first station's name and the
                // snippet is formatted with 3.
                titleView.text = (list.first() as StationModel).name
                snippetView.text =
                    context.getString(
                        R.string.one_info_window_plus_more,
                        list.size - 1
                    )
                snippetView.visible()
                infoIconContainer.gone()
            }
        }
        // A non-null view here replaces the entire default info window, frame included.
        return binding.root
    }

}
