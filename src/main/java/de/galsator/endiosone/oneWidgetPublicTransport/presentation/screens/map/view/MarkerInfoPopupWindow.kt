/*
 * Popup window showing a station title with two icon buttons. The buttons share the theme's
 * secondary color and have mirrored rounded backgrounds. Colors come from Koin's global container
 * when the popup is built. setData rebinds the title and click handlers to a station before each
 * show.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportInfoViewBinding

import org.koin.core.context.GlobalContext

class MarkerInfoPopupWindow(
    context: Context,
    private val navigationClickListener: (item: StationItem) -> Unit,
    private val infoClickListener: (item: StationItem) -> Unit
) : PopupWindow() {

    /**
     * Inflated with no parent, because the popup window becomes the view's only container.
     */
    private val binding = OneWidgetPublicTransportInfoViewBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    /**
     * Resolved through the global Koin context, so Koin must be started before this popup is
     * constructed.
     */
    private val colors: Colors.Common by GlobalContext.get().inject()
    private val iconTintColor: Int = colors.secondary.getContrastingColor()

    /**
     * The corner radius is half the big padding dimension.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.padding_big) / 2
    /**
     * Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the left
     * corners are rounded here.
     */
    private val navigationLeftBackground = PaintDrawable(colors.secondary).apply {
        setCornerRadii(
            floatArrayOf(
                cornerRadius, cornerRadius,
                0f, 0f,
                0f, 0f,
                cornerRadius, cornerRadius
            )
        )
    }
    /**
     * Mirror of the left background, with only the right corners rounded.
     */
    private val navigationRightBackground = PaintDrawable(colors.secondary).apply {
        setCornerRadii(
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
        height = WRAP_CONTENT
        width = WRAP_CONTENT

        // The navigation icon gets the right-rounded background, and the info icon gets the
        // left-rounded one.
        binding.infoNavigation.setupStyles(false)
        binding.infoWindowInfo.setupStyles(true)
    }

    /**
     * Click handlers are replaced on every call, so each tap passes the station most recently set.
     */
    fun setData(station: StationItem) {
        binding.infoTitle.text = station.title
        // Text color is the color contrasting with white, independent of the theme.
        binding.infoTitle.setTextColor(Color.WHITE.getContrastingColor())
        binding.infoNavigation.setOnClickListener {
            navigationClickListener(station)
        }

        binding.infoWindowInfo.setOnClickListener {
            infoClickListener(station)
        }
    }

    private fun ImageView.setupStyles(isLeftButton: Boolean) {
        background = if (isLeftButton) {
            navigationLeftBackground
        } else {
            navigationRightBackground
        }
        imageTintList = ColorStateList.valueOf(iconTintColor)
    }
}
