/*
 * Named fonts of a theme, an optional main font and the repository the typefaces come from.
 */
package de.galsator.endiosone.foundation.theme.domain.attr.font

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

interface Fonts {
    val common: Map<String, Font>
    val main: Font?
    val typefaceCache: FontRepository
}
