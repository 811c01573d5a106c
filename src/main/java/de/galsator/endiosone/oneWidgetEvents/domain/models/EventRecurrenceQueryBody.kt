/*
 * Holds a widget's event recurrence query, defaulting to included EVENT content with no category
 * filter.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

data class EventRecurrenceQueryBody(
    val widgetId: Long,
    val startDate: Long? = null,
    val endDate: String? = null,
    val include: Boolean? = true,
    val contentType: String = "EVENT",
    val categories: List<String> = emptyList()
)
