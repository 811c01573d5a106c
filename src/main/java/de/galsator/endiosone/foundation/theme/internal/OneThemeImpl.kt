/*
 * Builds one theme from an optional style model and a font repository. Attributes are built first,
 * and the styles are then derived from them.
 */
package de.galsator.endiosone.foundation.theme.internal

import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.internal.attr.OneAttributesImpl
import de.galsator.endiosone.foundation.theme.internal.style.OneStylesImpl

internal class OneThemeImpl(
    style: StyleModel?,
    fontsRepository: FontRepository,
) : OneTheme {
    override val attributes: OneAttributesImpl = OneAttributesImpl(style, fontsRepository)
    /**
     * This must stay below attributes, because property initializers run in declaration order and
     * swapping them would pass uninitialized values.
     */
    override val styles: OneStylesImpl = OneStylesImpl(
        appAttributes = attributes.app,
        commonAttributes = attributes.common,
        attributes = attributes
    )
}
