/*
 * Picks a faint overlay colour to contrast with a background: white at 14% alpha over dark
 * colours, black at 7% over light ones.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.graphics.Color
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import kotlin.math.abs
import kotlin.math.min

const val ALPHA_OVERLAY_PERCENTAGE_WHITE = 0.14f
const val ALPHA_OVERLAY_PERCENTAGE_BLACK = 0.07f
const val ALPHA_255 = 255
const val ALPHA_0_5 = 0.5f

@ColorInt
fun Int.toOverlayBackgroundColor(): Int = if (isDark()) {
    withAlpha(Color.WHITE, ALPHA_OVERLAY_PERCENTAGE_WHITE.toAlphaInt())
} else {
    withAlpha(Color.BLACK, ALPHA_OVERLAY_PERCENTAGE_BLACK.toAlphaInt())
}

/**
 * Clamps the magnitude to at most 1 before scaling, so 0.14 gives 35 and -2 gives 255.
 */
fun Float.toAlphaInt() = (min(abs(this), 1f) * ALPHA_255).toInt()
