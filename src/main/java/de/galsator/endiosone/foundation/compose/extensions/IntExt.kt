/*
 * Wraps a packed ARGB Int, such as toArgb output, as a Compose Color.
 */
package de.galsator.endiosone.foundation.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Int.toComposeColor(): Color {
    return Color(this)
}
