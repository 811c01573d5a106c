/*
 * Fixed German labels for analytics. The SCREEN_NAME values name screens, with their own names for
 * the empty near-me and favourites states. The CONTEXT_NAME values describe user actions such as
 * adding or removing a favourite.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.utils

object AnalyticsConstants {
    const val SEARCH_SCREEN_NAME = "Stationssuche"
    const val NEAR_ME_SCREEN_NAME = "Stationen in der Nähe"
    const val NEAR_ME_EMPTY_SCREEN_NAME = "Keine Stationen in der Nähe"
    const val FAVORITES_SCREEN_NAME = "Favoriten"
    const val FAVORITES_EMPTY_SCREEN_NAME = "Bisher keine Favoriten"
    const val MAP_SCREEN_NAME = "Karte"
    const val STATION_DETAIL_SCREEN_NAME = "Abfahrten Übersicht"
    const val CONTEXT_NAME_ADD_TO_FAVORITE = "Station zu Favoriten hinzugefügt"
    const val CONTEXT_NAME_REMOVE_TO_FAVORITE = "Station aus Favoriten entfernt"
    const val CONTEXT_NAME_DEPARTURE_TIME = "Abfahrtszeiten"
    const val CONTEXT_NAME_ROUTE_DETAIL = "Details Route"
    const val CONTEXT_NAME_FOCUSED = "fokusiert"


}
