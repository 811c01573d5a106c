/*
 * Groups the two background styles: tile attributes drive the item background and group attributes
 * drive the group background, and both are built once, when this object is created.
 */
package de.galsator.endiosone.foundation.theme.internal.style.view

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.view.ViewStyles

class ViewStylesImpl(
    tileAttributes: ViewAttributes,
    groupAttributes: ViewAttributes
): ViewStyles {
    override val itemBackgroundStyle = ItemBackgroundStyleImpl(tileAttributes)
    override val groupBackgroundStyle = GroupBackgroundStyleImpl(groupAttributes)
}
