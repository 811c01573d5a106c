/*
 * Gson mapping of category data, where the "Categories" object wraps a "select" list of
 * categories.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.gson.annotations.SerializedName

import de.galsator.one.contenthublibrary.Category

data class CategoryDataModel(
    @SerializedName ("Categories")
    var dataEvents: OneWidgetEventsDataEventsModel? = null
) {

    data class OneWidgetEventsDataEventsModel(
        @SerializedName ("select")
        var categories: List<Category>? = null
    )
}
