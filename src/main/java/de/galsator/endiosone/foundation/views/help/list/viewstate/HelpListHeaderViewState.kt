/*
 * Optional title and image for the help list header.
 */
package de.galsator.endiosone.foundation.views.help.list.viewstate

data class HelpListHeaderViewState(
    val title: String? = null,
    val image: String? = null,
)
