/*
 * Builds the network request from a report model, passing its data list through unchanged.
 */
package de.galsator.oneWidgetAnyline.data.network.request

import de.galsator.oneWidgetAnyline.domain.models.AnylineReportModel

fun AnylineReportModel.toRequestBody(): AnylineReportRequest = AnylineReportRequest(
    data = data
)
