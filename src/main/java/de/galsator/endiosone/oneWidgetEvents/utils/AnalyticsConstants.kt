/*
 * Holds the fixed German labels sent to analytics: context names for user actions and errors, and
 * screen names for the event list, map and detail views.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

object AnalyticsConstants {
    const val CONTEXT_NAME_ADDED_TO_CALENDER = "Zum Kalender hinzugefügt"
    const val CONTEXT_NAME_DATE_CHANGED = "Datum angepasst"
    const val CONTEXT_NAME_FILTER = "Filter"
    const val CONTEXT_NAME_CATEGORY_CHANGED = "Kategorieauswahl angepasst"
    const val CONTEXT_NAME_DATE_OPENED = "Datumsauswahl"
    const val CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
    const val EVENTS_LIST_SCREEN_NAME = "Listenansicht"
    const val EVENTS_MAP_SCREEN_NAME = "Kartenansicht"
    const val EVENTS_DETAILS_SCREEN_NAME = "Event Details"
}
