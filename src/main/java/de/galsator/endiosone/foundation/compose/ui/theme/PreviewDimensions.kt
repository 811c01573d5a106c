/*
 * Gathers the preview dimension singletons into one Dimensions object. Each getter returns its
 * matching Preview object, so the corner, stroke, padding, margin and spacing values come from
 * those objects.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

object PreviewDimensions : Dimensions {
    override val corner: Dimensions.Corner
        get() = PreviewCorner
    override val stroke: Dimensions.Stroke
        get() = PreviewStroke
    override val padding: Dimensions.Padding
        get() = PreviewPadding
    override val margin: Dimensions.Margin
        get() = PreviewMargins
    override val spacing: Dimensions.Spacing
        get() = PreviewSpacing

}
