/*
 * Holds the parameters of one paged events query as read-only values. Callers fill a mutable
 * Builder through chained setters, each returning the same Builder via apply, then call build to
 * copy its current values into a new query object. Fields that are never set keep the Builder's
 * defaults.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

class EventQueryBuilder private constructor(
    val widgetId: Long,
    val pageStart: Int,
    val pageLimit: Int?,
    val startTimestamp: Long,
    val categories: List<String>
) {

    data class Builder(
        var widgetId: Long = -1L,
        var pageStart: Int = 1,
        var pageLimit: Int? = null,
        var startTimestamp: Long = -1L,
        var categories: List<String> = mutableListOf()
    ) {

        fun widgetId(id: Long) = apply {
            this.widgetId = id
        }

        fun pageStart(pageStart: Int) = apply {
            this.pageStart = pageStart
        }

        fun pageLimit(pageLimit: Int) = apply {
            this.pageLimit = pageLimit
        }

        /**
         * Stores the given list reference itself, so later changes to a mutable list passed here
         * also show in the built query.
         */
        fun categories(categories: List<String>) = apply {
            this.categories = categories
        }

        fun startTimestamp(startTimestamp: Long) = apply {
            this.startTimestamp = startTimestamp
        }

        fun build() = EventQueryBuilder(widgetId, pageStart, pageLimit, startTimestamp, categories)
    }
}
