/*
 * Answer to one help question: title, subtitle, description and attached media.
 */
package de.galsator.one.contenthublibrary.help

import de.galsator.one.contenthublibrary.MainMedia

data class HelpAnswer(
    val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MainMedia> = emptyList()
)
