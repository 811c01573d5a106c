/*
 * Contract shared by the Koin-backed and the preview common attributes, read through
 * MaterialTheme.common.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.common

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

interface OneThemeComposeCommon {
    val colors: Colors.Common
    val dimens: Dimensions
}
