/*
 * Supplies fixed preview common colors and dimensions so previews need no Koin; the narrower
 * property types must stay subtypes of the interface's types.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.common

import de.galsator.endiosone.foundation.compose.ui.theme.PreviewCommonColors
import de.galsator.endiosone.foundation.compose.ui.theme.PreviewDimensions

class PreviewCommonImpl : OneThemeComposeCommon {
    override val colors: PreviewCommonColors = PreviewCommonColors
    override val dimens: PreviewDimensions = PreviewDimensions
}
