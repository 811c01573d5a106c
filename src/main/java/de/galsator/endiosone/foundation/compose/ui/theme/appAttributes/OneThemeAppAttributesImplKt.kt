/*
 * Publishes the app attributes as a composition local and routes MaterialTheme.appAttributes
 * either to it or to a fixed preview set.
 */
@file:JvmName("OneThemeAppAttributesImplKt")

package de.galsator.endiosone.foundation.compose.ui.theme.appAttributes

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import de.galsator.endiosone.foundation.compose.utils.isPreview

/**
 * With no provider above, the default factory builds the Koin-backed implementation, which needs
 * Koin started.
 */
val LocalOneAttributes: ProvidableCompositionLocal<OneThemeAppAttributesImpl> =
    compositionLocalOf { OneThemeAppAttributesImpl() }

val MaterialTheme.appAttributes: OneThemeComposeAppAttributes
    /**
     * In preview a new preview instance is returned and the local is never read.
     */
    @Composable
    get() = if (isPreview()) PreviewAppAttributesImpl() else LocalOneAttributes.current
