/*
 * Supplies typefaces by delegating to the context when that context itself implements
 * FontRepository, otherwise falling back to styled variants of the platform default typeface. Each
 * getter repeats the check and builds its fallback on every read, so nothing is cached.
 */
package de.galsator.endiosone.foundation.theme.internal.font

import android.content.Context
import android.graphics.Typeface

import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

class FontService(private val context: Context) : FontRepository {

    /**
     * Style 1 is Typeface.BOLD, so black falls back to the same typeface as fontBold.
     */
    override val fontBlack: Typeface
        get() = if (context is FontRepository) context.fontBlack
        else Typeface.create(Typeface.DEFAULT, 1)

    override val fontBold: Typeface
        get() = if (context is FontRepository) context.fontBold
        else Typeface.create(Typeface.DEFAULT, 1)

    override val fontItalic: Typeface
        get() = if (context is FontRepository) context.fontItalic
        else Typeface.create(Typeface.DEFAULT, 2)

    /**
     * Style 2 is Typeface.ITALIC, so light italic falls back to plain italic.
     */
    override val fontLightItalic: Typeface
        get() = if (context is FontRepository) context.fontLightItalic
        else Typeface.create(Typeface.DEFAULT, 2)

    override val fontRegular: Typeface
        get() = if (context is FontRepository) context.fontRegular
        else Typeface.create(Typeface.DEFAULT, 0)
}
