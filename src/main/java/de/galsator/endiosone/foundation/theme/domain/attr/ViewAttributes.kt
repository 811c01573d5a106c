/*
 * The optional styling values of one kind of view; a value that does not apply is null.
 */
package de.galsator.endiosone.foundation.theme.domain.attr

import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

interface ViewAttributes {
    val dimens: Dimensions?
    val colorsBackground: Colors.Background?
    val colorsState: Colors.State?
    val font: Font?
}
