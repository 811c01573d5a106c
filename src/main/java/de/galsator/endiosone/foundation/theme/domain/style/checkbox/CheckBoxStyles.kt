/*
 * The checkbox styles of a theme; findStyle maps 0 to standard and 1 to strokeRound.
 */
package de.galsator.endiosone.foundation.theme.domain.style.checkbox

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface CheckBoxStyles {
    val attributes: ViewAttributes
    val standard: CheckBoxStyle
    val strokeRound: CheckBoxStyle
    fun findStyle(styleId: Int): CheckBoxStyle
}
