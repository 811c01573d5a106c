/*
 * Top of the response, reached as data.SmartParkingSpots.select to get the spots.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

data class OneWidgetSmartParkingSpotResponse(
    val data: OneWidgetSmartParkingSpotData
)
