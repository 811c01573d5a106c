/*
 * A calendar of the device's calendar provider: its row id and name.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

data class InternalCalendarModel(
    val id: Long,
    val name: String?,
)
