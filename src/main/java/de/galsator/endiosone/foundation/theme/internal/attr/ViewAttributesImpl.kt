/*
 * Holds one view's optional styling values, each defaulting to null, so a caller passes only what
 * applies, as OneAttributesImpl does when it builds text with a font alone.
 */
package de.galsator.endiosone.foundation.theme.internal.attr

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

class ViewAttributesImpl(
    override val dimens: Dimensions? = null,
    override val colorsBackground: Colors.Background? = null,
    override val colorsState: Colors.State? = null,
    override val font: Font? = null,
) : ViewAttributes
