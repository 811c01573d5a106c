/*
 * Request body that pairs a help query with the widget it concerns.
 */
package de.galsator.endiosone.oneWidgetInvoices.data.network.model.request

data class HelpRequest (
    val query: String,
    val widgetId: Long
)
