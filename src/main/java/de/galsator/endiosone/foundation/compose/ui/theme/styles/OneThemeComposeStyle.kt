/*
 * Contract for the view attributes that Compose screens are styled with; oneStyles may be null so
 * previews can work without a theme.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.styles

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

interface OneThemeComposeStyle {
    val oneStyles: OneStyles?
    val viewGroupBackground: ViewAttributes
    val toolbar: ViewAttributes
    val tile: ViewAttributes
}
