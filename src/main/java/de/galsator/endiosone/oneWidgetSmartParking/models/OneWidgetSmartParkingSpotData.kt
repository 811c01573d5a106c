/*
 * Middle layer of the response nesting; SmartParkingSpots keeps its capitalized name as it stands.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

data class OneWidgetSmartParkingSpotData(
    val SmartParkingSpots: OneWidgetSmartParkingSpotSmartParkingSpots
)
