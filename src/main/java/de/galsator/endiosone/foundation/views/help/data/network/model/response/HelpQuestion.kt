/*
 * One question within a section, carrying a nullable icon and its answer.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

import de.galsator.one.contenthublibrary.help.Icon

internal data class HelpQuestion(
    val id: Long,
    val title: String,
    val icon: Icon?,
    val answer: HelpAnswer
)
