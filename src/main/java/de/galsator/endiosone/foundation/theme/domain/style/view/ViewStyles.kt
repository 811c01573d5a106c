/*
 * The background styles of a theme: one for items (tiles, list rows), one for view groups.
 */
package de.galsator.endiosone.foundation.theme.domain.style.view

interface ViewStyles {
    val itemBackgroundStyle: ItemBackgroundStyle
    val groupBackgroundStyle: ItemBackgroundStyle
}
