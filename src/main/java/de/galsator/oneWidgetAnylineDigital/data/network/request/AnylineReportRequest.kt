/*
 * Wraps a report model's answer list, unchanged, into the network request body.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.request

import de.galsator.oneWidgetAnylineDigital.domain.models.AnylineReportModel

fun AnylineReportModel.toRequestBody(): AnylineReportRequest = AnylineReportRequest(
    data = this.data
)
