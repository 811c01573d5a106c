/*
 * Gson model of the incident list reply: the incidents and the filter options, both nullable.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList

import com.google.gson.annotations.SerializedName

data class IncidentListResponse(
    @SerializedName("incidents")
    val incidents: List<IncidentResponse>?,
    @SerializedName("filter")
    val filter: FilterResponse?,
)
