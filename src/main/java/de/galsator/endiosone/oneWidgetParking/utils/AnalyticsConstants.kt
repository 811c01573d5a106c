/*
 * German screen-name strings for the parking list, map and detail views, kept as compile-time
 * constants.
 */
package de.galsator.endiosone.oneWidgetParking.utils

object AnalyticsConstants {
    const val PARKING_LIST_SCREEN_NAME = "Listenansicht"
    const val PARKING_MAP_SCREEN_NAME = "Kartenansicht"
    const val PARKING_DETAILS_SCREEN_NAME = "Parkhaus Details"
}
