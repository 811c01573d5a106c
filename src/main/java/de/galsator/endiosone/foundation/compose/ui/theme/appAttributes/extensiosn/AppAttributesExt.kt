/*
 * Adds app background accessors to Material's Colors, all resolved from the current MaterialTheme
 * during composition.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.extensiosn

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.appAttributes

val Colors.appBackgroundSolid: Color
    @Composable
    get() = MaterialTheme.colors.surface

val Colors.appBackgroundGradient: List<Color>
    @Composable
    get() = MaterialTheme.colors.appBackgroundColors.gradient.map { it.toComposeColor() }

val Colors.appBackgroundColors: de.galsator.endiosone.foundation.theme.domain.attr.color.Colors.Background
    @Composable
    get() = MaterialTheme.appAttributes.background
