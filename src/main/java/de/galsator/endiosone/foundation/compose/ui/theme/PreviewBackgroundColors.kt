/*
 * Fixed Colors.Background for previews: a blue-to-black gradient list and a solid blue, as Android
 * color ints.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import android.graphics.Color

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors

object PreviewBackgroundColors : Colors.Background {
    override val gradient: List<Int> = listOf(Color.BLUE, Color.BLACK)
    override val solid: Int
        get() = Color.BLUE
}
