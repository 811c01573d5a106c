/*
 * Colour helpers for toolbars and view-group backgrounds: toolbar and gradient colours come from
 * MaterialTheme.styles, while the solid background and content colours are Material's surface and
 * onSurface.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.styles.extensions

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.styles.styles
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors.Background

/**
 * Null when the toolbar has no background colours or they have no solid colour.
 */
val Colors.toolbarBackground: Color?
    @Composable
    get() = MaterialTheme.styles.toolbar.colorsBackground?.solid?.toComposeColor()

val Colors.onViewGroupBackground: Color
    @Composable
    get() = MaterialTheme.colors.onSurface

val Colors.viewGroupBackgroundSolid: Color
    @Composable
    get() = MaterialTheme.colors.surface

/**
 * When the style has a gradient, its colours are converted and the arguments are ignored;
 * otherwise the defaults give listOf(surface, surface).
 */
@Composable
fun Colors.viewGroupBackgroundGradient(
    startColor: Color = MaterialTheme.colors.surface,
    endColor: Color = MaterialTheme.colors.surface
): List<Color> =
    MaterialTheme.colors.viewGroupBackgroundColors?.gradient?.map { it.toComposeColor() }
        ?: listOf(startColor, endColor)

val Colors.viewGroupBackgroundColors: Background?
    @Composable
    get() = MaterialTheme.styles.viewGroupBackground.colorsBackground
