/*
 * German text labels held as compile-time constants, in two groups: screen titles, then context
 * names for favoring or unfavoring a connection, dialogs, the location prompt and the no-results
 * case. Because they are inlined where used, changing any value changes the recorded label for
 * every screen or action that uses it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

object AnalyticsConstants {
    const val ROUTE_SCREEN_NAME = "Verbindungsauskunft"
    const val ROUTE_DETAIL_SCREEN_NAME = "Verbindungsdetails"
    const val FAVORITES_SCREEN_NAME = "Favorisierte Verbindungen"
    const val AUTOCOMPLETE_SCREEN_NAME = "Auswahl: Ziel"
    const val TICKET_DETAIL_SCREEN_NAME = "Ticket: Details"
    const val PRICE_SCREEN_NAME = "Tickets: Liste"
    const val CATEGORIES_LIST_SCREEN_NAME = "Tickets: Hauptkategorien"
    const val SUB_CATEGORIES_SCREEN_NAME = "Tickets: Subkategorien"
    const val TRAFFIC_NEWS_SCREEN_NAME = "Verkehrsnachrichten: Übersicht"
    const val NEWS_DETAIL_SCREEN_NAME = "Verkehrsnachrichten: Details"
    const val MAP_ROUTE_SCREEN_NAME = "Fußweg"
    const val MAP_STATION_SCREEN_NAME = "Karte: Haltestellen"
    const val STATION_DETAIL_SCREEN_NAME = "Abfahrtszeiten"


    /**
     * Context names describe an action or dialog inside a screen, not the screen itself, so they
     * are kept apart from the screen titles above.
     */
    const val CONTEXT_NAME_ROUTE_ADD_FAVORED = "Verbindung favorisiert"
    const val CONTEXT_NAME_ROUTE_REMOVE_FAVORED = "Verbindung entfavorisiert"
    const val SELECTION_ROUTES_DIALOG = "Station auswählen als"
    const val TIME_DIALOG = "Zeit"
    const val CALENDER_DIALOG = "Kalender"
    const val CONTEXT_NAME_USER_LOCATION = "Standort verwenden?"
    const val CONTEXT_NAME_NO_RESULT = "keine Ergebnisse"

}
