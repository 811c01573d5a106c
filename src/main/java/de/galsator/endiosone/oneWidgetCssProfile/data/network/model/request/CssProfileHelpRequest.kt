/*
 * Body for the help GraphQL call: query text plus widget id.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request

data class CssProfileHelpRequest(val query: String, val widgetId: Long)
