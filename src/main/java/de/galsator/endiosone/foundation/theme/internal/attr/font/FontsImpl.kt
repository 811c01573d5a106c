/*
 * Bundles named fonts, an optional main font and the FontRepository exposed as typefaceCache, so
 * consumers resolve fonts from one object.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.font

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.font.Fonts
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

class FontsImpl(
    override val common: Map<String, Font>,
    override val main: Font? = null,
    override val typefaceCache: FontRepository
) : Fonts
