/*
 * Answer to a report; its message is "OK" when the report was taken.
 */
package de.galsator.oneWidgetAnyline.data.network.response

data class AnylineReportResponse(
    val message: String?
)
