/*
 * Maps a help query model to a request that carries the query text and the widget id.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.request

import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

fun GetHelpModel.toRequest(): HelpRequest = HelpRequest(
    query = this.query,
    widgetId = this.widgetId,
)

data class HelpRequest(
    val query: String,
    val widgetId: Long,
)
