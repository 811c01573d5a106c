/*
 * The answer to a report. It counts as successful only when its message equals exactly "OK".
 */
package de.galsator.oneWidgetAnylineDigital.data.network.response

data class AnylineReportResponse(
    val message: String?
)

val AnylineReportResponse.isSuccess: Boolean get() = this.message == "OK"
