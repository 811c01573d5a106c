/*
 * Picks a colour that contrasts with a Compose colour. In preview it compares luminance with a
 * fixed threshold. Otherwise it goes through packed ARGB to the theme-domain Int helper and
 * converts back.
 */
package de.galsator.endiosone.foundation.compose.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor

private const val LUMINANCE_PREVIEW_THRESHOLD = 0.5f

@androidx.compose.runtime.Composable
fun Color.getContrastingColor() : Color {
    return if (isPreview()) {
        // Luminance runs from 0 to 1, so white (1.0) passes 0.5 and gets black, while black (0.0)
        // gets white.
        if (luminance() > LUMINANCE_PREVIEW_THRESHOLD) Color.Black
        else Color.White
    } else {
        toArgb().getContrastingColor().toComposeColor()
    }
}
