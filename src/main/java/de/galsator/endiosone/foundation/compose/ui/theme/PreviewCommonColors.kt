/*
 * Fixed Colors.Common for previews, as Android color ints from getters: primary is blue, secondary
 * magenta, tertiary cyan and shadow gray.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import android.graphics.Color

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors

object PreviewCommonColors : Colors.Common {
    override val primary: Int
        get() = Color.BLUE
    override val secondary: Int
        get() = Color.MAGENTA
    override val tertiary: Int
        get() = Color.CYAN
    override val shadow: Int
        get() = Color.GRAY
}
