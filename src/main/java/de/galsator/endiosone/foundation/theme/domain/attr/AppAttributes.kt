/*
 * The app (screen) background colors and the dimensions shared with it.
 */
package de.galsator.endiosone.foundation.theme.domain.attr

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

interface AppAttributes {
    val background: Colors.Background
    val dimens: Dimensions
}
