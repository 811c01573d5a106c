/*
 * Fixed Dimensions.Spacing for previews whose value is always 5.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

object PreviewSpacing : Dimensions.Spacing {
    override val value: Int
        get() = 5
}
