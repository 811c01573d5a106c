/*
 * The radio button styles of a theme; findStyle maps 0 to standard and 1 to round.
 */
package de.galsator.endiosone.foundation.theme.domain.style.radiobutton

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface RadioButtonStyles {
    val attributes: ViewAttributes
    val standard: RadioButtonStyle
    val round: RadioButtonStyle
    fun findStyle(styleId: Int): RadioButtonStyle
}
