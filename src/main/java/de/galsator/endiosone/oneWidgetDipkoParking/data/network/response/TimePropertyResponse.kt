/*
 * Immutable holder for a time value's type, pattern and description strings.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class TimePropertyResponse(
    val type: String,
    val pattern: String,
    val description: String,
)
