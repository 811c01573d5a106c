/*
 * Styles an Android Switch from the shared theme attributes. The constructor resolves a font entry
 * by type name once. applyTo later pushes that font's size, the cached regular typeface and a
 * background-dependent text color onto the view, and reports any exception as a OneResult.Error
 * instead of throwing.
 */
package de.galsator.endiosone.foundation.theme.internal.style.switch_

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.Switch
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.switch_.SwitchStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl

internal class SwitchStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
    type: String = "body",
) : SwitchStyle {
    /**
     * Resolved once at construction. A type with no entry in fonts, such as an unknown name, falls
     * back to FontImpl.DEFAULT, and only the size of this font is used, since the typeface always
     * comes from typefaceCache.
     */
    private val fontAttrs: Font = commonAttributes.fonts[type] ?: FontImpl.DEFAULT

    override fun applyTo(view: Switch): OneResult<Boolean> =
        try {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontAttrs.textSizeSP)
            view.setTypeface(commonAttributes.typefaceCache.fontRegular, Typeface.NORMAL)
            setTextColorForAppBackground(view)
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "SwitchStyle is not applicable to $view: $attributes")
        }
}
