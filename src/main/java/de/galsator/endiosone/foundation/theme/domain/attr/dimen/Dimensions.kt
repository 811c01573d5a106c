/*
 * Declares a theme's dimension values: one spacing value, stroke width and color, per-side margins
 * and padding, and a corner radius. A theme part sets only the dimensions it has, so each may be
 * missing (null).
 */
package de.galsator.endiosone.foundation.theme.domain.attr.dimen

interface Dimensions {

    val spacing: Spacing?
    val stroke: Stroke?
    val margin: Margin?
    val padding: Padding?
    val corner: Corner?

    interface Spacing {
        val value: Int
    }

    interface Stroke {
        val width: Int
        val color: Int
    }

    interface Margin {
        val top: Int
        val bottom: Int
        val left: Int
        val right: Int
    }

    interface Padding {
        val top: Int
        val bottom: Int
        val left: Int
        val right: Int
    }

    interface Corner {
        val radius: Int
    }
}
