/*
 * Builds the offers query string by filling string-resource templates with values from an
 * OneWidgetOffersQueryBuilder. Filters are collected in a fixed order: widget id, time, optional
 * category and optional id list. They are comma-joined and placed into the query template together
 * with the page filter and the content query, and the result is logged and returned.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import android.content.Context
import android.util.Log
import de.galsator.endiosone.oneWidgetOffers.R

object OneWidgetOffersQueryGenerator {

    private const val logTag = "OneWidgetOffersQueryGenerator"
    fun getQuery(
        context: Context,
        queryBuilder: OneWidgetOffersQueryBuilder,
        widgetId: Long
    ): String {
        val queryFilters = mutableListOf<String>()

        val widgetIdFilter = context.getString(R.string.one_widget_offers_widget_id_filter)
        queryFilters.add(String.format(widgetIdFilter, widgetId))

        val timeFilter = context.getString(R.string.one_widget_offers_time_filter)
        // timestampChosen is the first argument and timestampToday the second. A null timestamp is
        // still passed to the template.
        queryFilters.add(String.format(timeFilter, queryBuilder.timestampChosen, queryBuilder.timestampToday))

        // The category filter is added only when a category string was set.
        queryBuilder.categoryArrayString?.let {
            val todayCategoryFilter = context.getString(R.string.one_widget_offers_category_filter)
            queryFilters.add(String.format(todayCategoryFilter, queryBuilder.categoryArrayString))
        }

        queryBuilder.ids?.let {
            val idFilter = context.getString(R.string.one_widget_offers_id_filter)
            // The list is rendered with its brackets, so listOf(4, 7) becomes "[4, 7]".
            queryFilters.add(String.format(idFilter, queryBuilder.ids.toString()))
        }

        val pageFilter = context.getString(R.string.one_widget_offers_page_filter)
        val contentQuery = context.getString(R.string.one_widget_offers_content_query)

        val queryTemplate = context.getString(R.string.one_widget_offers_query)
        // joinToString separates filters with ", ", so filters "a" and "b" become "a, b". A null
        // pageLimit is still passed to the page filter.
        val completeQuery = String.format(queryTemplate, queryFilters.joinToString(), String.format(pageFilter, queryBuilder.pageStart, queryBuilder.pageLimit), contentQuery)
        Log.d(logTag, "completeQuery: $completeQuery")

        return completeQuery
    }
}
