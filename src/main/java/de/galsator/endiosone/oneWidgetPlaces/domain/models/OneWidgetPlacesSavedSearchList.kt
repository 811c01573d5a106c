/*
 * The saved searches of a widget as stored (Gson JSON) in its preferences under "SEARCHED_PLACES".
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

data class OneWidgetPlacesSavedSearchList(
    val savedSearches: MutableList<SavedSearch>
)
