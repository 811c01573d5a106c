/*
 * Gson models of the filter block in the incident list reply: the selectable categories and
 * statuses, where each status is an identifier with display text.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryItem

data class FilterResponse(
    @SerializedName("category")
    val category: List<CategoryItem>?,
    @SerializedName("states")
    val states: List<StatusItem>?,
)

data class StatusItem(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("text")
    val text: String,
)
