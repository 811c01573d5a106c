/*
 * Holds a single query string for a request body, empty by default.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

data class OneWidgetSmartParkingQueryBody(
    var query: String = ""
)
