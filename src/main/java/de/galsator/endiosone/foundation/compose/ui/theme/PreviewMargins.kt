/*
 * Fixed Dimensions.Margin for previews: 5 on every side.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

/**
 * Each getter returns the constant 5, so all four sides match; nothing is stored or changed at
 * runtime.
 */
object PreviewMargins : Dimensions.Margin {
    override val top: Int
        get() = 5
    override val bottom: Int
        get() = 5
    override val left: Int
        get() = 5
    override val right: Int
        get() = 5
}
