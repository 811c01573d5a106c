/*
 * Fixed Dimensions.Corner for previews whose radius is always 5.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

object PreviewCorner : Dimensions.Corner {
    override val radius: Int
        get() = 5
}
