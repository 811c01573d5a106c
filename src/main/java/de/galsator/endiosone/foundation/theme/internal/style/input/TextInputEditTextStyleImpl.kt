/*
 * Styles a Material TextInputEditText by tinting the text cursor with the secondary color, setting
 * the typeface from the view attributes, and choosing the text color by whether the app background
 * is dark. The chosen color goes through setTextColorStateList, which adds a faded disabled
 * variant. Failures come back as OneResult.Error.
 */
package de.galsator.endiosone.foundation.theme.internal.style.input

import android.content.res.ColorStateList
import android.os.Build
import com.google.android.material.textfield.TextInputEditText
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.input.TextInputEditTextStyle

class TextInputEditTextStyleImpl(
    private val appAttributes: AppAttributes,
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
) : TextInputEditTextStyle {

    override fun applyTo(view: TextInputEditText): OneResult<Boolean> =
        try {
            val primary = commonAttributes.colors.secondary

            // The textCursorDrawable getter exists only from API 29, so older devices keep the
            // default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val primaryTint = ColorStateList.valueOf(primary)
                view.textCursorDrawable?.setTintList(primaryTint)
            }
            view.typeface = attributes.font?.typeFace
            // A dark solid app background selects onDark text and a light one selects onLight, so
            // the text contrasts with its background.
            val textColor =  if (appAttributes.background.solid.isDark()) {
                commonAttributes.dynamicColors.onDark
            } else {
                commonAttributes.dynamicColors.onLight
            }
            view.setTextColorStateList(textColor)
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "TextInputEditTextStyle is not applicable to $view: $attributes")
        }
}
