/*
 * Bundles the preview background colors, state colors, dimensions and font into one
 * ViewAttributes. Each property narrows its type to the concrete preview object, so callers get
 * that object without casting.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

object PreviewViewAttributes : ViewAttributes {

    override val colorsBackground: PreviewBackgroundColors
        get() = PreviewBackgroundColors

    override val colorsState: PreviewColorsState
        get() = PreviewColorsState

    override val dimens: PreviewDimensions
        get() = PreviewDimensions

    override val font: PreviewFont
        get() = PreviewFont
}
