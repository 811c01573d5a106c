/*
 * Section of the help response, whose JSON key name fills title, the field that sections are
 * sorted by when mapped.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

import com.google.gson.annotations.SerializedName

internal data class HelpSection(
    val id: Long,
    val widgetCoreType: String,
    val widgetId: Int,
    @SerializedName(value = "name") val title: String,
    val questions: List<HelpQuestion> = emptyList()
)
