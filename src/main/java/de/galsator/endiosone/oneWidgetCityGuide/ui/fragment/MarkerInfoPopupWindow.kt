/*
 * Builds a map popup that shows a station's title and two icon buttons, one for navigation and one
 * for info. The binding is inflated once and set as the content view. The two buttons share one
 * theme colour, with corners rounded so that they look like a single joined pill. setData must be
 * called with a marker before each show. It reads the station from the marker's tag and rebinds
 * the click listeners to that station.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.google.android.gms.maps.model.Marker
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideInfoViewBinding
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.util.tagAsCityGuideStation

class MarkerInfoPopupWindow(
    context: Context,
    private val navigationClickListener: (CityGuideStation) -> Unit,
    private val infoClickListener: (CityGuideStation) -> Unit,
) : PopupWindow() {

    private val binding = OneWidgetCityGuideInfoViewBinding.inflate(LayoutInflater.from(context))

    private val interactiveColor = ThemeComponent.commonColors.secondary

    /**
     * The icon tint is taken from the secondary colour so that the icons stay readable on the
     * button background.
     */
    private val iconTintColor = interactiveColor.getContrastingColor()

    /**
     * The radius is half of padding_big. For example, a padding of 16px gives 8px corners.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.padding_big) / 2f

    /**
     * The radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * Here only the left corners are rounded.
     */
    private val navigationLeftBackground = PaintDrawable(interactiveColor).also {
        it.setCornerRadii(
            floatArrayOf(
                cornerRadius, cornerRadius,
                0f, 0f,
                0f, 0f,
                cornerRadius, cornerRadius
            )
        )
    }

    /**
     * Only the top-right and bottom-right corners are rounded, which mirrors the left button.
     */
    private val navigationRightBackground = PaintDrawable(interactiveColor).also {
        it.setCornerRadii(
            floatArrayOf(
                0f, 0f,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0f, 0f
            )
        )
    }

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.infoNavigation.setupStyles(true)
        binding.infoWindowInfo.setupStyles(false)
    }

    fun setData(marker: Marker) {
        // If the marker's tag gives no station, the call returns early. The previous title and
        // listeners then stay in place.
        val station = marker.tagAsCityGuideStation() ?: return
        binding.infoTitle.text = station.title
        binding.infoTitle.setTextColor(Color.BLACK)

        // The listeners are replaced on every call, so each click reports the station that was
        // bound most recently.
        binding.infoNavigation.setOnClickListener { navigationClickListener(station) }
        binding.infoWindowInfo.setOnClickListener { infoClickListener(station) }
    }

    /**
     * Left and right buttons get separate drawables, but the icons use the same tint.
     */
    private fun ImageView.setupStyles(isLeftButton: Boolean) {
        background = if (isLeftButton) navigationLeftBackground else navigationRightBackground
        imageTintList = ColorStateList.valueOf(iconTintColor)
    }
}
