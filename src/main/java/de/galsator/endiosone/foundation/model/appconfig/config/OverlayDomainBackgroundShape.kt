/*
 * Background shape settings, which default to off, with no colour and zero alpha.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainBackgroundShape(
    val useBackgroundShape: Boolean = false,
    val color: Int? = null,
    val alpha: Int = 0
)
