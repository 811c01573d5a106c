/*
 * Builds a single-offer query from string resources. The widget id filter always comes first, and
 * an id filter follows when an id is set. The filters are comma-joined into the single-offer
 * template with the content query, and the result is logged and returned.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import android.content.Context
import android.util.Log
import de.galsator.endiosone.oneWidgetOffers.R

object OneWidgetSingleOfferQueryGenerator {
    private const val logTag = "OneWidgetSingleOfferQueryGenerator"
    fun getSingleOfferQuery(
        context: Context,
        queryBuilder: OneWidgetSingleOfferQueryBuilder,
        widgetId: Long
    ): String {
        val queryFilters = mutableListOf<String>()

        // getString formats the template directly with the given argument.
        queryFilters.add(context.getString(R.string.one_widget_offers_widget_id_filter, widgetId))
        queryBuilder.id?.let {
            // The id is converted to text first, so 42 becomes "42".
            queryFilters.add(context.getString(R.string.one_widget_offers_id_filter, queryBuilder.id.toString()))
        }
        val contentQuery = context.getString(R.string.one_widget_offers_content_query)
        // This template takes no time or page filters.
        val completeQuery = context.getString(R.string.one_widget_single_offer_query, queryFilters.joinToString(), contentQuery)

        Log.d(logTag, "completeQuery: $completeQuery")

        return completeQuery
    }
}
