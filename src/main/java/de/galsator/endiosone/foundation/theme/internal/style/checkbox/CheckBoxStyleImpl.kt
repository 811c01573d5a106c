/*
 * Styles a CheckBox from the shared theme attributes by setting text size and typeface from a
 * named font, tinting the button and compound drawables with the secondary color, and applying a
 * round stroke when the numeric style is 1. Every step runs inside one try, so any exception is
 * returned as a OneResult.Error instead of being thrown.
 */
package de.galsator.endiosone.foundation.theme.internal.style.checkbox

import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.CheckBox
import androidx.core.widget.TextViewCompat
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.checkbox.CheckBoxStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl
import de.galsator.endiosone.foundation.views.utils.setStrokeRound

/**
 * Default [CheckBoxStyle] implementation.
 *
 * @param type name of the font style to apply, defaults to "headline3"
 */
class CheckBoxStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
    type: String = "headline3",
    private val checkBoxStyle: Int,
) : CheckBoxStyle {

    /**
     * Resolved once at construction. An unknown font key falls back to FontImpl.DEFAULT instead of
     * failing later in applyTo.
     */
    private val fontAttrs = commonAttributes.fonts[type] ?: FontImpl.DEFAULT

    override fun applyTo(view: CheckBox): OneResult<Boolean> =
        try {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontAttrs.textSizeSP)
            view.typeface = fontAttrs.typeFace

            view.setTextColorForAppBackground()
            // The enabled state gets the secondary color and the disabled state gets the same
            // color at DISABLED_ALPHA.
            val colorList = getColorStateList(commonAttributes.colors.secondary)
            view.buttonTintList = colorList
            // The compound drawables reuse the button's tint list, so they follow the same enabled
            // and disabled colors.
            TextViewCompat.setCompoundDrawableTintList(view, view.buttonTintList)

            // Only style 1 adds the round stroke. Any other value leaves the view's background
            // untouched.
            if (checkBoxStyle == 1)
                view.setStrokeRound()
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                e, "CheckBoxStyle is not applicable to $view: $attributes"
            )
        }

    /**
     * States are matched in order, and a view is either enabled or not, so exactly one of the two
     * colors applies.
     */
    private fun getColorStateList(color: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
        intArrayOf(color, color.withAlpha(DISABLED_ALPHA))
    )

    companion object {
        // Alpha on a 0–255 scale; 127 is roughly half opacity.
        private const val DISABLED_ALPHA = 127
    }
}
