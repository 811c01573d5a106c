/*
 * Styles a RadioButton from shared theme attributes: applyTo tints the button through setColors,
 * then sets text size from the font picked by the type key, the regular typeface and the text
 * color. Any exception along the way is caught and returned as an Error naming the view and
 * attributes, so callers get a result instead of a throw. The radioButtonStyle flag picks the
 * tint: 1 gives separate unchecked and checked colors plus setStrokeRound, while any other value
 * uses one tint for every state.
 */
package de.galsator.endiosone.foundation.theme.internal.style.radiobutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.RadioButton
import androidx.core.widget.TextViewCompat
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.radiobutton.RadioButtonStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl
import de.galsator.endiosone.foundation.views.utils.setStrokeRound

internal class RadioButtonStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
    type: String = "body",
    private val radioButtonStyle: Int,
) : RadioButtonStyle {
    /**
     * Looks up the font by type and falls back to FontImpl.DEFAULT when the key is missing, so a
     * later fontAttrs read never meets null.
     */
    private val fontAttrs: Font = commonAttributes.fonts[type] ?: FontImpl.DEFAULT

    override fun applyTo(view: RadioButton): OneResult<Boolean> = try {
        // The theme's secondary color is the tint, and white is used only as the unchecked color
        // in the flag-1 branch.
        setColors(view, commonAttributes.colors.secondary, Color.WHITE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontAttrs.textSizeSP)
        view.setTypeface(commonAttributes.typefaceCache.fontRegular, Typeface.NORMAL)
        view.setTextColorForAppBackground()
        OneResult.Success(true)
    }
    catch (e: Exception) {
        OneResult.Error(e, "RadioButtonStyle is not applicable to $view: $attributes")
    }

    private fun setColors(view: RadioButton, buttonTint: Int, uncheckedColor: Int) {
        // With radioButtonStyle 1, an unchecked button gets white and a checked one gets
        // secondary; with 0 or any other value, both states get secondary.
        val colorStateList = if (radioButtonStyle == 1) {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                uncheckedColor,
                buttonTint,
                )

            view.setStrokeRound()
            ColorStateList(states, colors)
        } else {
            // ColorStateList takes the first state spec that matches, and the empty spec matches
            // everything, so it catches disabled views; both entries are buttonTint, so enabled
            // and disabled look the same.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                IntArray(0)
            )
            val colors = intArrayOf(
                buttonTint,
                buttonTint,
            )

            ColorStateList(states, colors)
        }
        view.buttonTintList = colorStateList
        // The compound drawable tint reuses the same list, so a drawable beside the text is tinted
        // like the button.
        TextViewCompat.setCompoundDrawableTintList(view, view.buttonTintList)
    }
}
