/*
 * Styles a TextView from the theme font registered under a type name. The font is resolved once at
 * construction, and attributes exposes it lazily as a ViewAttributesImpl. applyTo writes the
 * color, size and typeface, plus the theme's secondary color for links, and turns any exception
 * into a OneResult.Error.
 */
package de.galsator.endiosone.foundation.theme.internal.style.text

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.theme.internal.attr.ViewAttributesImpl
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl

internal class TextStyleImpl(
    private val commonAttributes: CommonAttributes,
    val type: String,
) : TextStyle {
    /**
     * An unregistered type falls back to FontImpl.DEFAULT, so a missing font does not stop
     * construction.
     */
    private val fontAttrs: Font = commonAttributes.fonts[type] ?: FontImpl.DEFAULT

    override val attributes: ViewAttributesImpl by lazy {
        ViewAttributesImpl(
            font = fontAttrs,
        )
    }

    override fun applyTo(view: TextView): OneResult<Boolean> =
        try {
            view.setTextColor(fontAttrs.textColor)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontAttrs.textSizeSP)
            view.setTypeface(fontAttrs.typeFace, Typeface.NORMAL)
            view.setLinkTextColor(commonAttributes.colors.secondary)
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "TextStyle is not applicable to $view: $commonAttributes")
        }
}
