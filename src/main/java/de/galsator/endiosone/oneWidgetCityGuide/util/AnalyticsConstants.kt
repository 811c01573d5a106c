/*
 * Fixed analytics labels for the city guide: screen names, context names for station and tour
 * selections and tour actions, and a detail prefix, shared so every tracked event uses identical
 * strings.
 */
package de.galsator.endiosone.oneWidgetCityGuide.util

internal object AnalyticsConstants {
    /**
     * Ends with a space so a value can follow the prefix directly.
     */
    const val CONTEXT_DETAIL_CURRENT_POINT = "aktuelles Ziel: "
    const val CITY_GUIDE_STATION_LIST_SCREEN_NAME = "Übersicht Stationen: (Liste)"
    const val CITY_GUIDE_TOURS_LIST_SCREEN_NAME = "Übersicht: Touren"
    const val CITY_GUIDE_MAP_SCREEN_NAME = "Übersicht: Stationen (Karte)"
    const val CITY_GUIDE_STATION_DETAILS_SCREEN_NAME = "Details: Station"

    const val CONTEXT_NAME_SELECTED_STATION = "Ausgewählte Station"
    const val CONTEXT_NAME_SELECTED_TOUR = "Ausgewählte Tour"
    const val CONTEXT_NAME_NAVIGATION_STARTED = "Navigation gestartet"
    const val CONTEXT_NAME_END_TOUR = "Tour beenden?"
    const val CONTEXT_NAME_TOUR_CANCELLED = "Tour abgebrochen"

    const val DEFAULT_DELAY = 5L
}
