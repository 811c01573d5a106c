/*
 * Request body for the help call: a query string plus a widget id.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.query

internal data class HelpQuery(
    val query: String,
    val widgetId: Long
)
