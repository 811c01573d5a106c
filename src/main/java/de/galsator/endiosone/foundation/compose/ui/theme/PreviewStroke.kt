/*
 * Fixed Dimensions.Stroke for previews: a black stroke with a width of 1, both values returned by
 * getters.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import android.graphics.Color

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

object PreviewStroke : Dimensions.Stroke {
    override val width: Int
        get() = 1
    override val color: Int
        get() = Color.BLACK
}
