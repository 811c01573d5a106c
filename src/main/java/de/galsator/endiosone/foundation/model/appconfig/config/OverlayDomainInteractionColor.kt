/*
 * An interaction-colour switch with an optional hex string, defaulting to disabled and null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainInteractionColor(
    val useInteractionColors: Boolean = false,
    val colorHex: String? = null
)
