/*
 * Builds the stateful color lists that the floating action button styles share, using the enabled
 * and disabled colors from ViewAttributes. Both lists are lazy: they are built on first access,
 * then reused, and hold the colors captured at construction.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.fab

import android.content.Context
import android.content.res.ColorStateList

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha

/**
 * Custom style class to unify styles of different buttons implementations with minimum code.
 *
 * @property context Context of the view.
 * @property attributes ViewAttributes for the extended fab button style. Currently uses only colors.
 */
class ActionButtonStyle(
    val context: Context,
    val attributes: ViewAttributes,
) {
    companion object {
        private const val DISABLED_ALPHA = 127
    }

    /**
     * Button's container/background colors for different states.
     */
    private val colorEnabled = attributes.colorsState?.enabledColor ?: 0
    /**
     * When colorsState is missing, both colors fall back to 0.
     */
    private val colorDisabled = attributes.colorsState?.disabledColor ?: 0

    /**
     * Create [ColorStateList] with colors for the container of the fab button.
     */
    val containerColorStateList: ColorStateList by lazy {
        // ColorStateList uses the first row the view's state matches, so the disabled row must
        // come first. The empty row catches every remaining state.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            colorDisabled,
            colorEnabled,
            colorEnabled
        )

        ColorStateList(states, colors)
    }

    /**
     * Create [ColorStateList] with colors for the text and icon of the fab button.
     */
    val textAndIconColorStateList: ColorStateList by lazy {
        // Text and icon use the color that contrasts with the enabled background in every state,
        // faded with DISABLED_ALPHA only when the button is disabled.
        val colorContrast = colorEnabled.getContrastingColor()

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            colorContrast.withAlpha(DISABLED_ALPHA),
            colorContrast,
            colorContrast,
            colorContrast,
        )

        ColorStateList(states, colors)
    }
}
