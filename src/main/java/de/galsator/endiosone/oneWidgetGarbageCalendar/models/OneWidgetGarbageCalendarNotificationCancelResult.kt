/*
 * Optional result string of a notification cancellation.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

data class OneWidgetGarbageCalendarNotificationCancelResult(
    val result: String? = null
)
