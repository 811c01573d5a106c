/*
 * Pairs a type string with day, opening and closing properties.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class BusinessDayResponse(
    val type: String,
    val properties: BusinessDayPropertiesResponse
)
