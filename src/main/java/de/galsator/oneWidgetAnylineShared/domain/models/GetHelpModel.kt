/*
 * A help query paired with the id of the widget it concerns.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

data class GetHelpModel(
    val query: String,
    val widgetId: Long
)
