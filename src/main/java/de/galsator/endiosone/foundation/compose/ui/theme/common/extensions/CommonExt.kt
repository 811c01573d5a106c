/*
 * Exposes the common theme's tertiary and shadow colours as Compose colours on Material Colors.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.common.extensions

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.common.common

/**
 * The receiver is ignored; the value always comes from MaterialTheme.common.
 */
val Colors.tertiary: Color
    @Composable
    get() = MaterialTheme.common.colors.tertiary.toComposeColor()

val Colors.shadow: Color
    @Composable
    get() = MaterialTheme.common.colors.shadow.toComposeColor()

@Composable
@JvmName("getTertiaryOf")
fun Colors.getTertiary(): Color = tertiary
