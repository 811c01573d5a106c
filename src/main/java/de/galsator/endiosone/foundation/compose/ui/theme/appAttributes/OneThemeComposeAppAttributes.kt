/*
 * Contract that both the Koin-backed and the preview app attributes fulfil, read through
 * MaterialTheme.appAttributes.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.appAttributes

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

interface OneThemeComposeAppAttributes {
    val background: Colors.Background
    val dimens: Dimensions
}
