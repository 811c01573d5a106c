/*
 * Carries a help query together with the id of the widget it belongs to.
 */
package de.galsator.oneWidgetAnyline.data.network.request

data class HelpRequest(
    val query: String,
    val widgetId: Long
)
