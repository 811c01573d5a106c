/*
 * Body of a report: the report's values as one ordered list of strings.
 */
package de.galsator.oneWidgetAnyline.data.network.request

data class AnylineReportRequest(
    val data: List<String>
)
