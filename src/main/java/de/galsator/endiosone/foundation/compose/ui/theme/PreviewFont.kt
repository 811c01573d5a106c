/*
 * Fixed Font for previews: green text, gray when inactive, and an 18 sp size. The typeface is
 * default bold; it is a stored property, so it is read once when the object initializes.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import android.graphics.Color
import android.graphics.Typeface

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font

object PreviewFont : Font {
    override val textColor: Int
        get() = Color.GREEN
    override val textColorInactive: Int
        get() = Color.GRAY
    override val textSizeSP: Float
        get() = 18.0f
    override val typeFace: Typeface = Typeface.DEFAULT_BOLD
}
