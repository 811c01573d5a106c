/*
 * Holds one indicator and one segmented TabLayoutStyleImpl built over the same attributes and
 * picks between them by integer id.
 */
package de.galsator.endiosone.foundation.theme.internal.style.tablayout

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.tablayout.TabLayoutStyle
import de.galsator.endiosone.foundation.theme.domain.style.tablayout.TabLayoutStyles

internal class TabLayoutStylesImpl(
    override val attributes: ViewAttributes,
) : TabLayoutStyles {
    override val indicator: TabLayoutStyleImpl = TabLayoutStyleImpl(attributes, 0)

    override val segmented: TabLayoutStyleImpl = TabLayoutStyleImpl(attributes, 1)

    /**
     * Ids other than 0 and 1, for example 7, fall back to indicator.
     */
    override fun findStyle(styleId: Int): TabLayoutStyle = when (styleId) {
        0 -> indicator
        1 -> segmented
        else -> indicator
    }
}
