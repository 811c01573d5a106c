/*
 * Gathers the fixed German screen names and context labels as compile-time constants. Every place
 * that reports them then sends identical text, and editing a value changes the string at all those
 * places at once.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.utils

object AnalyticsConstants {
    const val WELCOME_E_CHARGING_SCREEN_NAME = "Begrüßung"
    const val MAP_E_CHARGING_SCREEN_NAME = "Karte"
    const val MAP_E_CHARGING_STATION_POINT_SCREEN_NAME = "Details Standort"
    const val CHARGING_POINT_DETAIL_SCREEN_NAME = "Details Ladesäule"
    /**
     * From here on the constants are labels for actions or states, not screen names.
     */
    const val CONTEXT_NAME_FILTER = "Filter & Einstellungen"
    const val CONTEXT_NAME_LOCATION_APPROVAL_DECISION = "Entscheidung Standortfreigabe"
    const val CONTEXT_NAME_USER_LOCATION = "Standortfreigabe"
    const val CONTEXT_NAME_CHANGED = "angepasst"
    const val CONTEXT_NAME_WEBSITE = "Webseite"
    const val CONTEXT_NAME_RADIUS_EXPANDED = "Radius vergrößert"
    const val CONTEXT_NAME_NAVIGATION_START = "Navigation gestartet"
}
