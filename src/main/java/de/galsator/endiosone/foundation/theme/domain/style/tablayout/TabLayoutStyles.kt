/*
 * The tab layout styles of a theme; findStyle maps 0 to indicator and 1 to segmented.
 */
package de.galsator.endiosone.foundation.theme.domain.style.tablayout

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface TabLayoutStyles {
    val attributes: ViewAttributes
    val indicator: TabLayoutStyle
    val segmented: TabLayoutStyle
    fun findStyle(styleId: Int): TabLayoutStyle
}
