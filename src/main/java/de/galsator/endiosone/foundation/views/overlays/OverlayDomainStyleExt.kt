/*
 * Gives the parsed custom interaction color of an overlay style, or null when interaction colors
 * are switched off.
 */
package de.galsator.endiosone.foundation.views.overlays

import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainStyle
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

internal val OverlayDomainStyle.customInteractionColor: Int?
    get() = colors.customInteractionColor.let {
        if (it.useInteractionColors) it.colorHex.parseColor()
        else null
    }
