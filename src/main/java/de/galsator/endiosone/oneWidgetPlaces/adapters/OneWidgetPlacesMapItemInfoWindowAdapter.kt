/*
 * Fills one custom info window for map markers and picks its layout from the marker tag. A single
 * place shows its name and an icon, while a group of places shows the first name plus a count of
 * the others. The view is inflated once and reused for every marker, so getInfoWindow resets
 * colors, texts and visibility on each call before returning it.
 */
package de.galsator.endiosone.oneWidgetPlaces.adapters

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
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult

import org.koin.core.context.GlobalContext

class OneWidgetPlacesMapItemInfoWindowAdapter(
    val context: Context
) : GoogleMap.InfoWindowAdapter {

    private val binding = OneInfoWindowBinding.inflate(LayoutInflater.from(context))
    /**
     * Theme colors are taken lazily from the Koin global container on first use.
     */
    private val colors: Colors.Common by GlobalContext.get().inject()

    override fun getInfoWindow(marker: Marker): View? {
        // set correct colors
        binding.infoWindowContainer.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.infoIconContainer.backgroundTintList = ColorStateList.valueOf(colors.secondary)
        binding.infoIcon.tintDrawable(getContrastingColor(colors.secondary))
        binding.titleView.setTextColor(Color.BLACK)

        // here we check which type of marker adapter is setting a variable to check which info window
        // should be shown. It could be a single ClusterItem or a list of ClusterItem's (cluster item).
        // Different info windows should get shown
        when (val tag = marker.tag) {
            is ClusterItem -> {
                // A ClusterItem tag is handled as a single SearchResult.
                tag as SearchResult
                binding.titleView.text = tag.name
                binding.snippetView.gone()
                binding.infoIconContainer.visible()
            }
            is Collection<*> -> {
                // Returning null here, with getInfoContents also returning null, makes the map
                // fall back to its default info window.
                val collection = marker.tag as? List<SearchResult> ?: return null
                binding.titleView.text = collection.first().name
                // The snippet counts the places beyond the one named: for example, a tag holding 4
                // results passes 3 to the plus-more string.
                binding.snippetView.text = context.getString(
                    R.string.one_info_window_plus_more, collection.size - 1
                )
                binding.snippetView.visible()
                binding.infoIconContainer.gone()
            }
            else -> {}
        }

        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? {
        // we don't use info content
        return null
    }

}
