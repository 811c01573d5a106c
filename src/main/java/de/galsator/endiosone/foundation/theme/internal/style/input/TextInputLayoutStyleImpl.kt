/*
 * Styles a Material TextInputLayout by setting the typeface, tinting the start and end icons with
 * the secondary color, and picking a white or black box fill depending on whether the app
 * background is dark. The fill, stroke, hint and text colors themselves are built in
 * TextInputLayoutStyleImplKt. Failures become OneResult.Error.
 */
package de.galsator.endiosone.foundation.theme.internal.style.input

import android.content.res.ColorStateList
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.input.TextInputLayoutStyle

class TextInputLayoutStyleImpl(
    private val appAttributes: AppAttributes,
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
) : TextInputLayoutStyle {

    override fun applyTo(view: TextInputLayout): OneResult<Boolean> =
        try {
            view.typeface = attributes.font?.typeFace

            val primary = commonAttributes.colors.secondary
            view.apply {
                setStartIconTintList(ColorStateList.valueOf(primary))
                setEndIconTintList(ColorStateList.valueOf(primary))

                // A dark app background gets setBackgroundBright, a translucent white fill with
                // onDark text. A light background gets setBackgroundDark, a translucent black fill
                // with onLight text. The highlight is always the secondary color.
                if (appAttributes.background.solid.isDark()) {
                    setBackgroundBright(commonAttributes.dynamicColors.onDark, commonAttributes.colors.secondary)
                } else {
                    setBackgroundDark(commonAttributes.dynamicColors.onLight, commonAttributes.colors.secondary)
                }
            }
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "TextInputLayoutStyle is not applicable to $view: $attributes")
        }
}
