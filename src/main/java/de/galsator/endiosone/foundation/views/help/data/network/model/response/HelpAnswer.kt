/*
 * Answer payload nested in each question, holding text fields and a list of media entries.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

internal data class HelpAnswer(
    val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MainMedia> = emptyList()
)
