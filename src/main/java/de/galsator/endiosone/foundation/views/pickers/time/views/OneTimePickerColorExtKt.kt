/*
 * Picks black or white from a color's darkness: greyscale gives black for dark colors, and
 * opposite gives white. toHourIndex turns a 0–60 position into a 0–11 index, so 15 gives 9 and 60
 * gives 0.
 */
package de.galsator.endiosone.foundation.views.pickers.time.views

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark

@ColorInt
fun @receiver:ColorInt Int.greyscale(): Int {
    return when {
        isDark -> Color.BLACK
        else -> Color.WHITE
    }
}

@ColorInt
fun @receiver:ColorInt Int.opposite(): Int {
    return when {
        isDark -> Color.WHITE
        else -> Color.BLACK
    }
}

fun @receiver:IntRange(from = 0, to = 60) Int.toHourIndex(): Int {
    return (12 - (this / 5)) % 12
}
