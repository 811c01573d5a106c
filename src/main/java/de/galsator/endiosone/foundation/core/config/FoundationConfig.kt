/*
 * Groups three feature switches, each off unless set at construction.
 */
package de.galsator.endiosone.foundation.core.config

data class FoundationConfig(
    val httpLogging: Boolean = false,
    val consoleLogging: Boolean = false,
    val showImageCacheIndicator: Boolean = false,
)
