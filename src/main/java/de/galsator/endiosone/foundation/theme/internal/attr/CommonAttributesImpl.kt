/*
 * An immutable holder for shared theme attributes: common and dynamic color sets, dimensions,
 * fonts keyed by string, and the font repository exposed as typefaceCache. All values come from
 * the caller, and nothing is computed here.
 */
package de.galsator.endiosone.foundation.theme.internal.attr

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

class CommonAttributesImpl(
    override val colors: Colors.Common,
    override val dynamicColors: Colors.Dynamic,
    override val dimens: Dimensions,
    override val fonts: Map<String, Font>,
    override val typefaceCache: FontRepository,
) : CommonAttributes
