/*
 * Gson-mapped category response that carries an optional error and optional category data.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class CategoryContentModel(
    @SerializedName ("error")
    var error: ErrorModel? = null,

    @SerializedName ("data")
    var data: CategoryDataModel? = null

): Emptyable {

    override fun isEmpty(): Boolean {
        // Any null along the data chain, or an empty list, makes the response count as empty.
        return data?.dataEvents?.categories.isNullOrEmpty()
    }
}
