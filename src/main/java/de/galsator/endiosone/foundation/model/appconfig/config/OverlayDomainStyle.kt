/*
 * Groups an overlay's background, colors and optional voice-over text; every field has a default,
 * so OverlayDomainStyle() builds a complete style.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainStyle(
    val background: OverlayDomainBackground = OverlayDomainBackground(),
    val voiceOverText: String? = null,
    val colors: OverlayDomainColors = OverlayDomainColors()
)
