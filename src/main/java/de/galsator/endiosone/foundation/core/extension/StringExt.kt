/*
 * Strips tags non-greedily and turns each &nbsp; into a space, so "<b>A</b>&nbsp;B" becomes "A B".
 */
package de.galsator.endiosone.foundation.core.extension

private const val HTML_NEW_LINE = "&nbsp;"
private val HTML_TAGS_REGEX = "\\<.*?\\>".toRegex()

fun String.removeHtml(): String = this.replace(HTML_TAGS_REGEX, "").replace(
  HTML_NEW_LINE,
  " "
)
