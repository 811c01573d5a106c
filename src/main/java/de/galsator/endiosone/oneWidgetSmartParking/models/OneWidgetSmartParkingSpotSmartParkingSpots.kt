/*
 * Innermost layer, where select holds the list of parking spots.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

data class OneWidgetSmartParkingSpotSmartParkingSpots(
    val select: List<OneWidgetSmartParkingSpot>
)
