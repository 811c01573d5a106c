/*
 * Chooses divider and dimmed background colours based on whether the background is dark. Dividers
 * are white or black with alpha 25. The fill of a GradientDrawable is blended ten percent toward
 * white on a dark background and ten percent toward black on a light one.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

object ColorUtils {

    private const val LIGHT_THEME_OPACITY = 0.1
    private const val DARK_THEME_OPACITY = 0.1
    private const val MAX_COLOR_VALUE = 255
    private const val COLOR_BLEND = 0.1f

    @ColorInt
    private val WHITE_DIVIDER_COLOR = withAlpha(color = Color.WHITE, alpha = 25)

    @ColorInt
    private val BLACK_DIVIDER_COLOR = withAlpha(color = Color.BLACK, alpha = 25)

    @ColorInt
    fun getDividerColor(backgroundIsDark: Boolean) =
        if (backgroundIsDark) WHITE_DIVIDER_COLOR else BLACK_DIVIDER_COLOR

    fun setDimmedBackground(
        backgroundIsDark: Boolean,
        drawable: Drawable,
        @ColorInt backgroundColor: Int?
    ) {
        // A null background colour falls back to white. Drawables that are not GradientDrawable
        // are left unchanged.
        val customColor = backgroundColor ?: Color.WHITE
        if (drawable is GradientDrawable) {
            if (backgroundIsDark) drawable.setColor(
                lightenColor(
                    customColor
                )
            ) else drawable.setColor(darkenColor(customColor))
        }
    }

    /**
     * blendARGB with ratio 0.1 keeps 90% of each channel. For example, a white channel of 255 ends
     * up near 229.
     */
    @ColorInt
    private fun darkenColor(@ColorInt color: Int) =
        androidx.core.graphics.ColorUtils.blendARGB(color, Color.BLACK, COLOR_BLEND)

    @ColorInt
    private fun lightenColor(@ColorInt color: Int) =
        androidx.core.graphics.ColorUtils.blendARGB(color, Color.WHITE, COLOR_BLEND)
}
