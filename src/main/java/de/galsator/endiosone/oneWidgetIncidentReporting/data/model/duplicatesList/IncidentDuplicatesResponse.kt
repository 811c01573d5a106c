/*
 * Gson-mapped list of incidents returned as duplicates; the list is nullable, so a missing field
 * stays null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.duplicatesList

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse

data class IncidentDuplicatesResponse(

    @SerializedName("duplicates")
    val duplicates: List<IncidentResponse>?
)
