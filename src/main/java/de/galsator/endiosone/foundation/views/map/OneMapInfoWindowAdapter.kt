/*
 * Supplies the Google Maps info window by filling one inflated layout with a marker's title and
 * snippet. The backgroundColor setter tints the container and gives both texts one contrasting
 * color. The init block runs that setter with the view group background color, or black, after
 * applying an alpha. Both adapter callbacks return the same root view.
 */
package de.galsator.endiosone.foundation.views.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import de.galsator.endiosone.foundation.component.map.databinding.OneInfoWindowBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.utils.gone

class OneMapInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once and reused for every marker, so each call overwrites the views left by the
     * previous marker.
     */
    private val binding = OneInfoWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * The setter takes effect at once, and title and snippet always share the contrasting color of
     * the new value.
     */
    @ColorInt
    var backgroundColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.infoWindowContainer.backgroundTintList = ColorStateList.valueOf(value)
            val titleColor = value.getContrastingColor()
            binding.titleView.setTextColor(titleColor)
            binding.snippetView.setTextColor(titleColor)
        }

    init {
        // Assigning the property here runs its setter, so the first window is already tinted;
        // black is the fallback when no solid color is found.
        backgroundColor =
            (getViewGroupBackgroundSolidColor() ?: Color.BLACK).withAlpha(BACKGROUND_ALPHA)
    }

    override fun getInfoContents(marker: Marker): View? = toInfoView(marker)

    /**
     * A non-null result here lets Maps use the view as the whole window instead of only its
     * contents.
     */
    override fun getInfoWindow(marker: Marker): View? = toInfoView(marker)

    private fun toInfoView(marker: Marker): View {
        binding.titleView.apply {
            // A null or empty title hides the view; otherwise it is shown again, because a
            // previous marker may have hidden this reused view.
            marker.title
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    text = it
                    visibility = View.VISIBLE
                }
                ?: gone()
        }

        binding.snippetView.apply {
            marker.snippet
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    text = it
                    visibility = View.VISIBLE
                }
                ?: gone()
        }

        // The same root instance is returned on every call.
        return binding.root
    }

    companion object {

        /**
         * Alpha value passed to withAlpha for the initial background.
         */
        private const val BACKGROUND_ALPHA = 204
    }
}
