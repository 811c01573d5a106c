/*
 * Carries a help query and the widget it concerns for a network request.
 */
package de.galsator.oneWidgetCssMeter.data.network.request

data class CssMeterHelpRequest(
    val query: String,
    val widgetId: Long
)
