package de.galsator.onewidgetcontent.models.content

import com.google.gson.annotations.SerializedName

/**
 * Data class for parsing the JSON response.
 */
data class OneWidgetContentInformations(
    @SerializedName("select") val select: List<OneWidgetContentItem>? = null
)
