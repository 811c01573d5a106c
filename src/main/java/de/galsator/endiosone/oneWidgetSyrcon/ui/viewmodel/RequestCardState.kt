/*
 * Holds the request card URL and whether the toolbar shows, hidden by default.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class RequestCardState(
    val url: String,
    val isToolbarVisible: Boolean = false,
)
