/*
 * Help section holding its questions; the title is read from the JSON key name.
 */
package de.galsator.one.contenthublibrary.help

import com.google.gson.annotations.SerializedName

data class HelpSection(
    val id: Long,
    val widgetCoreType: String,
    val widgetId: Int,

    @SerializedName("name")
    val title: String,

    val questions: List<HelpQuestion> = emptyList(),
)
