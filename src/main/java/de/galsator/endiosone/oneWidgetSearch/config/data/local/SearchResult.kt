/*
 * Immutable data class pairing a widget ID with its title and type string.
 */
package de.galsator.endiosone.oneWidgetSearch.config.data.local

data class SearchResult(
    val widgetId: Long,
    val title: String,
    val widgetType: String
)
