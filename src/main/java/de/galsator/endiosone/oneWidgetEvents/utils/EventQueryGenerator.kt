/*
 * Turns an EventQueryBuilder into a query string by formatting a string resource template with
 * four chunks in positional order: widget id, date filter, paging and categories. Each chunk is
 * itself formatted from its own string resource using the builder's values. The categories chunk
 * is an empty string when no categories are set.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

import android.content.Context

import de.galsator.endiosone.oneWidgetEvents.R

object EventQueryGenerator {
    fun assembleQuery(context: Context, queryBuilder: EventQueryBuilder): String {
        return context.getString(
            R.string.query_get_events,
            getWidgetIdChunk(context, queryBuilder),
            getFilterTime(queryBuilder, context),
            getPagingChunk(context, queryBuilder),
            getCategories(context, queryBuilder)
        )
    }

    private fun getWidgetIdChunk(context: Context, queryBuilder: EventQueryBuilder) =
        context.getString(R.string.events_filter_widget_id, queryBuilder.widgetId)

    private fun getPagingChunk(context: Context, queryBuilder: EventQueryBuilder) =
        context.getString(
            R.string.events_filter_page,
            queryBuilder.pageStart,
            queryBuilder.pageLimit
        )

    private fun getCategories(context: Context, queryBuilder: EventQueryBuilder): String =
        if (queryBuilder.categories.isNotEmpty()) {
            // The list's standard toString output, such as [music, sport], is inserted into the
            // resource as is.
            context.getString(R.string.events_filter_categories, queryBuilder.categories.toString())
        } else {
            ""
        }

    private fun getFilterTime(queryBuilder: EventQueryBuilder, context: Context): String {
        // The same start timestamp fills three format arguments of the date filter resource.
        return context.getString(
            R.string.events_filter_date,
            queryBuilder.startTimestamp,
            queryBuilder.startTimestamp,
            queryBuilder.startTimestamp
        )
    }
}
