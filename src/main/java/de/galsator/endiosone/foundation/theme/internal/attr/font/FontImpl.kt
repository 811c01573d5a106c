/*
 * Turns remote text or tab-bar style models into a Font with an active colour, a darker inactive
 * colour, an sp size and a typeface. Both model overloads convert sizes with textPxToSp and
 * resolve typefaces through the FontRepository, then delegate to the string overload, which parses
 * the colour.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.font

import android.graphics.Color
import android.graphics.Typeface
import de.galsator.endiosone.foundation.model.appconfig.style.TabBarModel
import de.galsator.endiosone.foundation.model.appconfig.style.TextModel
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.color.getDarken
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.utils.textPxToSp

data class FontImpl(
    override val textColor: Int,
    override val textColorInactive: Int = textColor.getDarken(),
    override val textSizeSP: Float,
    override val typeFace: Typeface
) : Font {

    companion object {

        /**
         * White, 16 sp and the platform default typeface are the fallbacks for missing style
         * fields.
         */
        val DEFAULT = FontImpl(
            textColor = Color.WHITE,
            textSizeSP = 16f,
            typeFace = Typeface.DEFAULT
        )

        fun instance(
            textStyleRemote: TextModel,
            fontRepository: FontRepository
        ): FontImpl {

            val size = textStyleRemote.size.textPxToSp()
            // Here the font name is always looked up, with no local fallback.
            val typeFace = fontRepository.getFontByName(textStyleRemote.font.type)

            return instance(
                textColor = textStyleRemote.color,
                textSizeSP = size,
                typeFace = typeFace
            )
        }

        fun instance(
            tabBar: TabBarModel?,
            fontRepository: FontRepository
        ): FontImpl {
            // A missing tab bar size falls back to DEFAULT.textSizeSP, which is already in sp.
            val size = tabBar?.size?.textPxToSp() ?: DEFAULT.textSizeSP
            // The repository is queried only when a font type exists; otherwise Typeface.DEFAULT
            // is used.
            val typeFace = tabBar?.font?.type?.let { fontRepository.getFontByName(it) } ?: DEFAULT.typeFace
            return instance(
                textColor = tabBar?.activeColor ?: "",
                textSizeSP = size,
                typeFace = typeFace
            )
        }

        fun instance(
            textColor: String,
            textSizeSP: Float,
            typeFace: Typeface
        ): FontImpl {
            return FontImpl(
                textColor = parseColor(textColor, DEFAULT.textColor),
                textColorInactive = parseColor(textColor, DEFAULT.textColor).getDarken(),
                textSizeSP = textSizeSP,
                typeFace = typeFace
            )
        }
    }
}
