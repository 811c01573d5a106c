/*
 * Answer content for a help question, with media empty by default.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

import de.galsator.one.contenthublibrary.MainMedia

data class HelpAnswerModel(
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MainMedia> = emptyList()
)
