/*
 * Immutable pair of a temporary and a selected index, both defaulting to zero.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints.model

data class CardIndexModel(val temporaryIndex: Int = 0, val selectedIndex: Int = 0) {
}
