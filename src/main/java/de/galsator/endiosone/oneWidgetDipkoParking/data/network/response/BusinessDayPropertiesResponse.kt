/*
 * Groups one day description with its opening and closing time properties.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class BusinessDayPropertiesResponse(
    val day: DayPropertyResponse,
    val openingTime: TimePropertyResponse,
    val closingTime: TimePropertyResponse
)
