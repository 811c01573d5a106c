/*
 * Styles a plain EditText from the theme by setting the corner radius, icon tint, text and hint
 * colors, text size and typeface. Views implementing OneViewComponentEditText get the radius and
 * tint through their own setters, while other EditTexts get a new ripple background and a compound
 * drawable tint list. Exceptions are returned as OneResult.Error.
 */
package de.galsator.endiosone.foundation.theme.internal.style.input

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.input.EditTextStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentEditText
import de.galsator.endiosone.foundation.views.utils.R

class EditTextStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes
) : EditTextStyle {

    /**
     * The text size comes from the common "body" font, falling back to FontImpl.DEFAULT when that
     * key is missing.
     */
    private val fontAttrs: Font = commonAttributes.fonts["body"] ?: FontImpl.DEFAULT

    override fun applyTo(view: EditText): OneResult<Boolean> =
        try {
            // The corner is only changed when both dimens and corner are present; otherwise the
            // existing background stays.
            attributes.dimens?.corner?.let {
                view.setCornerRadius(it.radius)
            }
            view.setIconTint(commonAttributes.colors.secondary)

            view.setTextColor(commonAttributes.colors.tertiary)
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.md_grey_600))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontAttrs.textSizeSP)
            // The typeface comes from the view attributes, not from fontAttrs, so a view without a
            // font in its attributes gets a null typeface.
            view.typeface = attributes.font?.typeFace

            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "EditTextStyle is not applicable to $view: $attributes")
        }

    /**
     * For a plain EditText, this replaces any existing background with a rounded ripple.
     */
    private fun EditText.setCornerRadius(@Px cornerRadius: Int) {
        if (this is OneViewComponentEditText) {
            setCornerRadius(cornerRadius)
        } else {
            val radiusDrawable = GradientDrawable()
            // The first matching state wins, so the pressed entry must come before the empty
            // array, which matches every state.
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            )
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.black_very_transparent),
                ContextCompat.getColor(context, R.color.transparent)
            )
            val rippleColor = ColorStateList(colorStates, colors)
            radiusDrawable.cornerRadius = cornerRadius.toPx().toFloat()
            // The same GradientDrawable serves as both content and mask, so the ripple stays
            // inside the rounded shape.
            background = RippleDrawable(rippleColor, radiusDrawable, radiusDrawable)
        }
    }

    private fun EditText.setIconTint(@ColorInt iconTint: Int) {
        if (this is OneViewComponentEditText) {
            setIconTint(iconTint)
        } else {
            // A single empty state set makes the tint apply in every state.
            val tintStates = arrayOf(intArrayOf())
            val tintList = ColorStateList(tintStates, intArrayOf(iconTint))
            TextViewCompat.setCompoundDrawableTintList(this, tintList)
        }
    }
}
