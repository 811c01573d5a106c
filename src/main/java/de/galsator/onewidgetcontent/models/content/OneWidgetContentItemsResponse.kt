/*
 * Gson-mapped content response with optional errors and data that can report itself as empty
 * through Emptyable.
 */
package de.galsator.onewidgetcontent.models.content

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.onewidgetcontent.models.OneWidgetContentErrorModel

data class OneWidgetContentItemsResponse(
    @SerializedName("errors")
    val errors: List<OneWidgetContentErrorModel>? = null,
    @SerializedName("data")
    val data: OneWidgetContentData? = null,
) : Emptyable {
    /**
     * A null at any step of data, informations or select counts as empty, so a response holding
     * only errors is empty.
     */
    override fun isEmpty(): Boolean = data?.informations?.select.isNullOrEmpty()
}
