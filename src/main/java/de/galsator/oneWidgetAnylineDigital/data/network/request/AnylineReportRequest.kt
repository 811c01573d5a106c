/*
 * The report request body, the report's answers as one ordered list of strings, and the mapping
 * that wraps a report model's answer list, unchanged, into it.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.request

import de.galsator.oneWidgetAnylineDigital.domain.models.AnylineReportModel

data class AnylineReportRequest(
    val data: List<String>
)

fun AnylineReportModel.toRequestBody(): AnylineReportRequest = AnylineReportRequest(
    data = this.data
)
