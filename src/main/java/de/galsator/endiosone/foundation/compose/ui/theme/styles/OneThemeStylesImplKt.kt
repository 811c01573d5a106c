/*
 * Picks the style source for composables: previews get a fixed attribute set, and everything else
 * reads LocalOneStyles.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.styles

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import de.galsator.endiosone.foundation.compose.utils.isPreview

/**
 * Without a provider higher in the tree, the default creates a fresh OneThemeStylesImpl, which
 * needs Koin to be started.
 */
val LocalOneStyles: ProvidableCompositionLocal<OneThemeStylesImpl> = compositionLocalOf { OneThemeStylesImpl() }

// Previews get static attributes instead of the injected theme
val MaterialTheme.styles: OneThemeComposeStyle
    @Composable
    get() = if (isPreview()) PreviewStyleImpl() else LocalOneStyles.current

@Composable
@JvmName("getStylesOf")
fun MaterialTheme.getStyles(): OneThemeComposeStyle = styles
