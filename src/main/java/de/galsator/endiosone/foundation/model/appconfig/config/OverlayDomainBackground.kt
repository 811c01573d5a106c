/*
 * Bundles an overlay background's shape, type and optional image URL, each defaulted so no
 * arguments are required.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainBackground(
    val shape: OverlayDomainBackgroundShape = OverlayDomainBackgroundShape(),
    val type: OverlayDomainBackgroundType = OverlayDomainBackgroundType.DEFAULT,
    val imageUrl: String? = null
)
