/*
 * Holds one calendar day's position, day label and formatted date.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.models

data class GarbageDay(
    val position: Int,
    val day: String,
    val formattedDate: String
)
