/*
 * Top-level meter report result; null deliveryAddresses makes isSuccess return false.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportResponse(
    val skipPlausibilityCheckAllowed: Boolean = false,
    val deliveryAddresses: List<CssMeterReportAddress>? = null
)
