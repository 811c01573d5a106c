/*
 * Copies a help model's query and widget id into a HelpRequest.
 */
package de.galsator.oneWidgetAnyline.data.network.request

import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

fun GetHelpModel.toRequest(): HelpRequest = HelpRequest(
    query = query,
    widgetId = widgetId
)
