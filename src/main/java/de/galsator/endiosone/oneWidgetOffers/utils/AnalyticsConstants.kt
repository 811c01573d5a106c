/*
 * Holds the German screen and context labels that offer screens pass to analytics tracking, plus a
 * shared delay value.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

object AnalyticsConstants {
    const val OFFERS_LIST_SCREEN_NAME = "Listenansicht"
    const val OFFERS_MAP_SCREEN_NAME = "Kartenansicht"
    const val OFFERS_DETAIL_SCREEN_NAME = "Angebotsdetails"
    const val BOTTOM_SHEET_FILTER_NAME = "Filtereinstellungen"
    const val DEFAULT_DELAY = 5L


    // Date picker
    const val CONTEXT_NAME_DATE_OPENED = "Datumsauswahl"

    // Filter
    const val CONTEXT_NAME_DATE_CHANGED = "Datum angepasst"

    const val CONTEXT_NAME_FILTER_APPLIED = "Filter angewendet"
}
