/*
 * A device calendar as CalendarUtils reads it from the calendar provider: its row id and name.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

data class InternalCalendarModel(val id: Long, val name: String?)
