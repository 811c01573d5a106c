/*
 * The named text styles of a theme. findStyle takes the numeric id used by the One* views
 * (0 headline1 .. 8 link) or the style name; anything unknown gives body.
 */
package de.galsator.endiosone.foundation.theme.domain.style.text

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface TextStyles {
    val attributes: ViewAttributes
    val headline1: TextStyle
    val headline2: TextStyle
    val headline3: TextStyle
    val headline4: TextStyle
    val subline1: TextStyle
    val subline2: TextStyle
    val body: TextStyle
    val note: TextStyle
    val link: TextStyle
    fun findStyle(styleId: Int): TextStyle
    fun findStyle(textStyle: String): TextStyle
}
