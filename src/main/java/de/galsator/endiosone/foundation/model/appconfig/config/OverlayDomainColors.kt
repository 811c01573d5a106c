/*
 * Overlay colour settings: every field has a default, the upper and lower colours may be null, and
 * interaction colours start disabled.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainColors(
    val useDynamicTextColor: Boolean = false,
    val upperColor: Int? = null,
    val lowerColor: Int? = null,
    val customInteractionColor: OverlayDomainInteractionColor = OverlayDomainInteractionColor()
)
