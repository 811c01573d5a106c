/*
 * Builds two radio button styles from the same attributes and the "body" font, differing only in
 * the flag passed to RadioButtonStyleImpl (0 for standard, 1 for round). findStyle maps a numeric
 * id to one of them.
 */
package de.galsator.endiosone.foundation.theme.internal.style.radiobutton

import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.radiobutton.RadioButtonStyle
import de.galsator.endiosone.foundation.theme.domain.style.radiobutton.RadioButtonStyles

internal class RadioButtonStylesImpl(
    commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
) : RadioButtonStyles {
    override val standard = RadioButtonStyleImpl(commonAttributes, attributes, "body", 0)
    override val round = RadioButtonStyleImpl(commonAttributes, attributes, "body", 1)

    /**
     * Unknown ids fall back to standard instead of failing; for example, 7 returns standard.
     */
    override fun findStyle(styleId: Int): RadioButtonStyle = when (styleId) {
        0 -> standard
        1 -> round
        else -> standard
    }
}
