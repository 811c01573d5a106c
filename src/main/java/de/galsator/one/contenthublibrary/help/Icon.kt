/*
 * The icon of a help question, given by the content hub as an image URL.
 */
package de.galsator.one.contenthublibrary.help

data class Icon(
    val url: String?
)
