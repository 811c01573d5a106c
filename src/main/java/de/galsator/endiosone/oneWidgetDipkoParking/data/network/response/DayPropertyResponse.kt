/*
 * Describes one day property by type, enum string and description.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class DayPropertyResponse(
    val type: String,
    val enum: String,
    val description: String
)
