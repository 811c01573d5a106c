/*
 * One search label of the map's chip list, and whether it is the selected one.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

data class SavedSearch(
    val name: String,
    val isSelected: Boolean
)
