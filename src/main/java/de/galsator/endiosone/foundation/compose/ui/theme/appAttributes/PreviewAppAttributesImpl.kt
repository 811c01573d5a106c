/*
 * Supplies fixed preview background colors and dimensions so previews render without Koin; the
 * narrower property types must remain subtypes of the interface types.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.appAttributes

import de.galsator.endiosone.foundation.compose.ui.theme.PreviewBackgroundColors
import de.galsator.endiosone.foundation.compose.ui.theme.PreviewDimensions

class PreviewAppAttributesImpl : OneThemeComposeAppAttributes {
    override val background: PreviewBackgroundColors = PreviewBackgroundColors
    override val dimens: PreviewDimensions = PreviewDimensions
}
