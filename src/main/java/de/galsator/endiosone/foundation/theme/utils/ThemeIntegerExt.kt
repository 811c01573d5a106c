/*
 * Converts between pixels and density-independent units using the system display metrics, and
 * picks overlay colors for a receiver color by testing isDark. The semi-transparent variant uses
 * white or black with a fixed alpha, while the monochrome variant returns the Koin-provided onDark
 * or onLight dynamic color.
 */
package de.galsator.endiosone.foundation.theme.utils

import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

import kotlin.math.roundToInt

import org.koin.core.context.GlobalContext

 /**
  * A null receiver is treated as 0 and converts to 0.
  */
 fun Int?.toDpi() : Int {
    return pxToDp(this?.toFloat() ?: 0f)
}

fun Int?.toPx() : Int {
    return dpToPx(this?.toFloat() ?: 0f)
}

fun pxToDp(px: Float): Int {
    val metrics = Resources.getSystem().displayMetrics
    // At 480 dpi the factor is 3, so 100 px becomes 33.3 and truncates to 33, whereas dpToPx
    // rounds its result.
    val dp = px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return dp.toInt()
}

fun dpToPx(dp: Float): Int {
    val metrics = Resources.getSystem().displayMetrics
    val px = dp * metrics.density
    return px.roundToInt()
}

// 7 % and 14 % of the full alpha range (255)
private const val ALPHA_BLACK = 17.85
private const val ALPHA_WHITE = 35.7



/*
* Returns semi-transparent white for dark colors and semi-transparent black for light colors.
* */
fun Int.toSemiTransparentColor() : Int {
    return when {
        // toInt truncates the constants, giving alpha 35 for white and 17 for black.
        this.isDark() -> Color.WHITE withAlpha ALPHA_WHITE.toInt()
        else -> Color.BLACK withAlpha ALPHA_BLACK.toInt()
    }
}



// Picks the dynamic color meant to be shown on top of this color.
fun Int.toMonochromeSemiTransparentColor(): Int {
    val dynamicColors: Colors.Dynamic by GlobalContext.get().inject()
    return when {
        isDark() -> dynamicColors.onDark
        else -> dynamicColors.onLight
    }
}

fun Number.textPxToSp(): Float = textPxToSp(toFloat())

fun textPxToSp(px: Float) : Float {
    // A 20 px size becomes 16.
    return (px * TEXT_SIZE_MULTIPLIER)
}

private const val TEXT_SIZE_MULTIPLIER = (0.8).toFloat()
