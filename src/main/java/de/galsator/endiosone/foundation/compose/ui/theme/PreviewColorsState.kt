/*
 * Fixed Colors.State for previews as Android color ints: active and enabled are blue, while
 * inactive and disabled are black.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import android.graphics.Color

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors

object PreviewColorsState : Colors.State {
    override val activeColor: Int
        get() = Color.BLUE
    override val inactiveColor: Int
        get() = Color.BLACK
    override val enabledColor: Int
        get() = Color.BLUE
    override val disabledColor: Int
        get() = Color.BLACK
}
