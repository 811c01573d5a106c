/*
 * Request payload pairing a help search string with a widget identifier.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help

data class HelpQuery(
    val query: String,
    val widgetId: Long
)
