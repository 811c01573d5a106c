/*
 * The button looks of a theme; findStyle maps the numeric style id of OneButton to one of them
 * (0 transparent, 1 filled rounded corners, 2 outlined rounded corners, 3 round, 4 icon).
 */
package de.galsator.endiosone.foundation.theme.domain.style.button

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface ButtonStyles {
    val attributes: ViewAttributes
    val transparent: ButtonStyle
    val fillRoundedCorners: ButtonStyle
    val strokeRoundedCorners: ButtonStyle
    val strokeRound: ButtonStyle
    val icon: ButtonStyle
    val extendedFloatingAction: ButtonStyle
    fun findStyle(styleId: Int): ButtonStyle
}
