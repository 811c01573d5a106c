/*
 * Immutable parameter set for an offers query, read by OneWidgetOffersQueryGenerator. The private
 * constructor leaves the nested Builder's build() as the way to create one. Each Builder setter
 * returns the Builder, so calls can be chained before build().
 */
package de.galsator.endiosone.oneWidgetOffers.utils

class OneWidgetOffersQueryBuilder private constructor(
    val timestampToday: Long?,
    val timestampChosen: Long?,
    val ids: List<Int>?,
    val categoryArrayString: String?,
    val pageStart: Int,
    val pageLimit: Int?,
) {

    /**
     * pageStart defaults to 1. The timestamps, ids, categories and pageLimit stay null unless they
     * are set.
     */
    data class Builder(
        var timestampToday: Long? = null,
        var timestampChosen: Long? = null,
        var ids: List<Int>? = null,
        var categoryArrayString: String? = null,
        var pageStart: Int = 1,
        var pageLimit: Int? = null,
    ) {

        /**
         * These setters take non-null values, so a null timestamp means the setter was never
         * called.
         */
        fun timestampToday(timestampToday: Long) = apply { this.timestampToday = timestampToday }
        fun timestampChosen(timestampChosen: Long) = apply { this.timestampChosen = timestampChosen }

        fun ids(ids: List<Int>?) = apply { this.ids = ids }

        fun categoryArrayString(categoryArray: String?) = apply { this.categoryArrayString = categoryArray }

        fun pageStart(pageStart: Int) = apply { this.pageStart = pageStart }
        fun pageLimit(pageLimit: Int) = apply { this.pageLimit = pageLimit }

        fun build() = OneWidgetOffersQueryBuilder(
            timestampToday,
            timestampChosen,
            ids,
            categoryArrayString,
            pageStart,
            pageLimit,
        )
    }
}
