/*
 * Gson-mapped categories response: optional errors and data.categories.select, the categories of
 * one level; empty through Emptyable when no category came back.
 */
package de.galsator.onewidgetcontent.models.categories

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.onewidgetcontent.models.OneWidgetContentErrorModel

data class OneWidgetContentCategoriesResponse(
    @SerializedName("errors")
    val errors: List<OneWidgetContentErrorModel>? = null,
    @SerializedName("data")
    val data: OneWidgetContentCategoriesData? = null,
) : Emptyable {
    override fun isEmpty(): Boolean = data?.categories?.select.isNullOrEmpty()
}

data class OneWidgetContentCategoriesData(
    @SerializedName("categories") val categories: OneWidgetContentCategories? = null,
)

data class OneWidgetContentCategories(
    @SerializedName("select") val select: List<OneWidgetContentSelectItem>? = null,
)
