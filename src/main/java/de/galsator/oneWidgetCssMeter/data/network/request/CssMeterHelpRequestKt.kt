/*
 * Maps a GetHelpModel onto a CssMeterHelpRequest by copying its query and widgetId.
 */
package de.galsator.oneWidgetCssMeter.data.network.request

import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

fun GetHelpModel.toRequest() = CssMeterHelpRequest(
    query = query,
    widgetId = widgetId
)
