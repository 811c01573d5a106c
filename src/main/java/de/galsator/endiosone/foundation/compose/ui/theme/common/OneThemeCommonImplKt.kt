/*
 * Publishes the common attributes as a composition local and routes MaterialTheme.common either to
 * it or to a fixed preview set.
 */
@file:JvmName("OneThemeCommonImplKt")

package de.galsator.endiosone.foundation.compose.ui.theme.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import de.galsator.endiosone.foundation.compose.utils.isPreview

/**
 * Without a provider, the default factory builds the Koin-backed implementation.
 */
val LocalOneCommon: ProvidableCompositionLocal<OneThemeCommonImpl> =
    compositionLocalOf { OneThemeCommonImpl() }

val MaterialTheme.common: OneThemeComposeCommon
    @Composable
    get() = if (isPreview()) PreviewCommonImpl() else LocalOneCommon.current
