/*
 * Maps font names to typefaces, with platform default faces as overridable defaults.
 */
package de.galsator.endiosone.foundation.theme.domain.font

import android.graphics.Typeface

interface FontRepository {

    /**
     * These getters run on every access, not once. Black reuses bold and light italic reuses
     * italic unless an implementation overrides them.
     */
    val fontRegular: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    val fontLightItalic: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
    val fontBold: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    val fontBlack: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    val fontItalic: Typeface get() = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)

    /**
     * Matching is exact and case-sensitive. Any unknown name, such as "Bold", falls back to the
     * regular face.
     */
    fun getFontByName(name: String): Typeface {
        return when (name) {
            "regular" -> fontRegular
            "bold" -> fontBold
            "light_italic" -> fontLightItalic
            "black" -> fontBlack
            "italic" -> fontItalic
            else -> fontRegular
        }
    }
}
