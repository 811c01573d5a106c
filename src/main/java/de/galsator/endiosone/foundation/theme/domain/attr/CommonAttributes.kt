/*
 * Describes the shared attributes one theme offers: fonts, colors, dimensions and a typeface
 * source.
 */
package de.galsator.endiosone.foundation.theme.domain.attr

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

interface CommonAttributes {

    val typefaceCache: FontRepository

    val fonts: Map<String, Font>

    val colors: Colors.Common

    val dimens: Dimensions

    /**
     * Holds the contrast pair and luminance threshold used by isDark and getContrastingColor.
     */
    val dynamicColors: Colors.Dynamic
}
