/*
 * Supplies the custom info window for offer markers on a Google map, reusing one inflated layout
 * for every marker. Each getInfoWindow call first restyles the shared views with fixed white and
 * black plus the theme's secondary color, then fills them from the marker's tag. A tag that is a
 * single item shows its title and the icon, and a list tag shows the first item's title with a
 * count of the rest. Because getInfoContents returns null, the map relies on the view built by
 * getInfoWindow.
 */
package de.galsator.endiosone.oneWidgetOffers.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersClusterItem

import org.koin.core.context.GlobalContext

internal class OneWidgetOffersMapItemInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once per adapter, so every marker gets the same root view and each call overwrites
     * what the previous marker set.
     */
    private val binding = OneInfoWindowBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved lazily from the global Koin container on first access, so Koin must be started
     * before any info window is shown.
     */
    private val colors by GlobalContext.get().inject<Colors.Common>()

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        binding.infoWindowContainer.backgroundTintList = ColorStateList.valueOf(android.graphics.Color.WHITE)
        binding.infoIconContainer.backgroundTintList = ColorStateList.valueOf(colors.secondary)
        binding.infoIcon.tintDrawable(getContrastingColor(colors.secondary))
        binding.titleView.setTextColor(android.graphics.Color.BLACK)

        if (marker.tag is ClusterItem) {
            val clusterItem = marker.tag as OneWidgetOffersClusterItem
            binding.titleView.text = clusterItem.title
            binding.snippetView.gone()
            binding.infoIconContainer.visible()
        } else if (marker.tag is Collection<*>) {
            // Cluster marker: show the first item's title plus the number of further items
            val items = marker.tag as? List<*> ?: return null
            val clusterItem = items.first() as OneWidgetOffersClusterItem
            binding.titleView.text = clusterItem.title
            // For example, a tag list of 4 items passes 3 as the format argument.
            binding.snippetView.text = context.getString(R.string.one_info_window_plus_more, items.size - 1)
            binding.snippetView.visible()
            binding.infoIconContainer.gone()
        }

        // A tag of any other type leaves title, snippet and icon as the previous marker left them.
        return binding.root
    }
}
