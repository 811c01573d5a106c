/*
 * Renders the info bubble shown for cinema markers on the map, reusing one inflated layout for
 * every marker. The marker's tag picks the content: a single cinema shows its name and the info
 * icon, while a collection shows the first cinema's name and a count of the others. Setting
 * backgroundColor tints the bubble and recolours its text and icon with a contrasting colour.
 * Construction sets it once from the theme.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel

class MapItemInfoWindowAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    private var binding =  OneInfoWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * Assigning a colour tints the root background and derives one contrasting colour for the
     * title, snippet and icon, so the text stays readable on any tint.
     */
    var backgroundColor = Color.BLACK
        set(value) {
            field = value
            binding.root.apply {
                backgroundTintList = ColorStateList.valueOf(value)
                value.getContrastingColor().let {
                    binding.titleView.setTextColor(it)
                    binding.snippetView.setTextColor(it)
                    binding.infoIcon.imageTintList = ColorStateList.valueOf(it)
                }
            }
        }

    /**
     * Falls back to black when the theme gives no solid background colour, then applies the fixed
     * alpha, and the setter does the tinting.
     */
    init {
        backgroundColor = (getViewGroupBackgroundSolidColor() ?: Color.BLACK).withAlpha(BACKGROUND_ALPHA)
    }

    override fun getInfoContents(marker: Marker): View {
        return toInfoView(marker)
    }

    /**
     * This always returns a view, so the map uses it as the whole window and never falls back to
     * getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View {
        return toInfoView(marker)
    }

    /**
     * All markers share one binding, so each call overwrites the views set for the previous
     * marker. A tag of any other type leaves the views as they were last set.
     */
    private fun toInfoView(marker: Marker) = binding.apply {
        when {
            marker.tag is ClusterItem -> (marker.tag as CinemaModel).apply {
                titleView.text = name
                snippetView.gone()
                infoIcon.visible()
            }
            marker.tag is Collection<*> -> {
                val items = (marker.tag as LinkedHashSet<CinemaModel>?) ?: emptyList<CinemaModel>()
                titleView.text = items.firstOrNull()?.name
                snippetView.apply {
                    // The count passed is the number of cinemas after the first; for example, a
                    // set of 3 cinemas passes 2.
                    text = this@MapItemInfoWindowAdapter.context.getString(R.string.one_info_window_plus_more, items.size - 1)
                    visible()
                }
                infoIcon.gone()
            }
        }
    }.root

    private companion object {
        @Deprecated(message = "deprecienow")
        const val BACKGROUND_ALPHA = 204
    }
}
