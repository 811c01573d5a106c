/*
 * Request body whose query string defaults to "query GetEvents".
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

data class EventQueryBody(
    var query: String = "query GetEvents",
    var queryParams: String? = null,
    val recurrence: EventRecurrenceQueryBody? = null,
)
