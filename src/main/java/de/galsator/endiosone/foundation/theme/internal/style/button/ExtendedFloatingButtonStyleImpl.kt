/*
 * Styles an ExtendedFloatingActionButton by tinting its background from the enabled and disabled
 * colors and forcing capitals. When the attributes define a font, it also applies that font's text
 * color, size, typeface and icon tint. Any failure, including a view of another Button type
 * failing the cast, yields an error result instead of an exception.
 */
package de.galsator.endiosone.foundation.theme.internal.style.button

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.Button
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyle

@PublishedApi
internal class ExtendedFloatingButtonStyleImpl(
    override val attributes: ViewAttributes
) : ButtonStyle {

    override var textStyle: String = "subline2"

    /**
     * Unlike ButtonStyleImpl, these start from the attributes' color state when constructed, or 0
     * when there is none, and are used as given with no later fallback to defaults.
     */
    override var customColorEnabled = attributes.colorsState?.enabledColor ?: 0

    override var customColorDisabled = attributes.colorsState?.disabledColor ?: 0

    override fun applyTo(view: Button): OneResult<Boolean> = try {
        val floatingView = view as ExtendedFloatingActionButton
        floatingView.tintBackground()
        floatingView.isAllCaps = true

        val font = attributes.font
        // Without a font, the text and icon keep whatever color, size and typeface the view
        // already had.
        if (font != null) {
            floatingView.setTextColor(font.textColor)
            floatingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.textSizeSP)
            floatingView.setTypeface(font.typeFace, Typeface.NORMAL)
            floatingView.iconTint = ColorStateList.valueOf(font.textColor)
        }
        OneResult.Success(true)
    } catch (e: Exception) {
        OneResult.Error(e, "FloatingButtonStyleImpl is not applicable to $view: $attributes")
    }

    private fun ExtendedFloatingActionButton.tintBackground() {
        // The disabled state is matched first; the enabled set and the empty catch-all both map to
        // the enabled color.
        backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                customColorDisabled,
                customColorEnabled,
                customColorEnabled
            )
        )
    }
}
