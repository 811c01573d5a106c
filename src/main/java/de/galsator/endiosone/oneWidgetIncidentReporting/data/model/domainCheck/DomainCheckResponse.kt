/*
 * Gson-mapped answer to a domain check: whether the coordinates are valid, plus an alternative URL
 * and its label.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.domainCheck

import com.google.gson.annotations.SerializedName

data class DomainCheckResponse(

    @SerializedName("coordinatesValid")
    val isCoordinatesValid: Boolean,

    @SerializedName("alternativeUrl")
    val alternativeUrl: String,

    @SerializedName("alternativeUrlLabel")
    val alternativeUrlLabel: String,
)
