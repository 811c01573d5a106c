/*
 * Renders Google Maps marker info windows from one layout binding, inflated once and reused for
 * every marker. Because getInfoWindow always returns a view, Maps uses it as the whole window
 * frame, so getInfoContents is not used. Setting backgroundColor tints the container and switches
 * the title and snippet to a contrasting text color. The init block applies the theme's background
 * color at 80% opacity, falling back to black.
 */
package de.galsator.endiosone.oneDetailActivity.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.utils.gone

class OneInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * The initializer writes the backing field directly without running the setter, so nothing is
     * tinted until the init block assigns a value.
     */
    var backgroundColor: Int = COLOR_BLACK
        set(value) {
            field = value
            binding.infoWindowContainer.backgroundTintList = ColorStateList.valueOf(value)
            val contrastingColor = value.getContrastingColor()
            binding.titleView.setTextColor(contrastingColor)
            binding.snippetView.setTextColor(contrastingColor)
        }
        
    /**
     * Declared before the init block so it is already inflated when the setter runs there; moving
     * the init block above it would hit an uninitialized binding.
     */
    private val binding = OneInfoWindowBinding.inflate(LayoutInflater.from(context))

    init {
        backgroundColor = (getViewGroupBackgroundSolidColor() ?: COLOR_BLACK).withAlpha(BACKGROUND_ALPHA)
    }

    override fun getInfoContents(marker: Marker): View = marker.toInfoView()

    override fun getInfoWindow(marker: Marker): View = marker.toInfoView()

    /**
     * Every marker gets the same root view, so each call must set both visibility states;
     * otherwise a view hidden for one marker stays hidden. A null or empty title or snippet hides
     * its view, and both hidden leaves only the tinted container.
     */
    private fun Marker.toInfoView(): View {
        binding.titleView.apply {
            val title = title?.takeIf { it.isNotEmpty() }
            if (title != null) {
                text = title
                visibility = View.VISIBLE
            } else {
                gone()
            }
        }

        binding.snippetView.apply {
            val snippet = snippet?.takeIf { it.isNotEmpty() }
            if (snippet != null) {
                text = snippet
                visibility = View.VISIBLE
            } else {
                gone()
            }
        }

        return binding.root
    }

    companion object {
        private const val BACKGROUND_ALPHA = 204 // 80%
        private const val COLOR_BLACK = 0xFF000000.toInt()
    }
}
