/*
 * One help question with an optional icon and exactly one answer.
 */
package de.galsator.one.contenthublibrary.help

data class HelpQuestion(
    val id: Long,
    val title: String,
    val icon: Icon?,
    val answer: HelpAnswer
)
