/*
 * A report response counts as successful only when its message is exactly OK.
 */
package de.galsator.oneWidgetAnyline.data.network.response

fun AnylineReportResponse.isSuccess(): Boolean = message == "OK"
