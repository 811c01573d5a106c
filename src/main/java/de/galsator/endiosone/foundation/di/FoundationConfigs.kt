/*
 * Ready-made FoundationConfig presets: silent switches every logging and debug indicator off,
 * chatty switches them all on.
 */
package de.galsator.endiosone.foundation.di

import de.galsator.endiosone.foundation.core.config.FoundationConfig

fun silent(): FoundationConfig = FoundationConfig(
    httpLogging = false,
    consoleLogging = false,
    showImageCacheIndicator = false,
)

fun chatty(): FoundationConfig = FoundationConfig(
    httpLogging = true,
    consoleLogging = true,
    showImageCacheIndicator = true,
)
