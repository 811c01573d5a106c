/*
 * Pairs an address string with a type label for a pick-up location.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

data class PickUpAddress(
    val type: String,
    val address: String
)
