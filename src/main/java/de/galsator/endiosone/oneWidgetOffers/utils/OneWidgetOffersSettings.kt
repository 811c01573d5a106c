/*
 * Holds the unchecked category names, which are null by default, and the favorite ids, which start
 * empty.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

data class OneWidgetOffersSettings (
    var uncheckedCategories: MutableList<String>? = null,
    var favorites: MutableList<Int> = mutableListOf(),
)
