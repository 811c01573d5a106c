/*
 * A report response counts as successful only when its message equals exactly "OK".
 */
package de.galsator.oneWidgetAnylineDigital.data.network.response

val AnylineReportResponse.isSuccess: Boolean get() = this.message == "OK"
