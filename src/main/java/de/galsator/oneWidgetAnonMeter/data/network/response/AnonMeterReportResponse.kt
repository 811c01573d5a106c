/*
 * Holds the top-level result of a meter report: delivery addresses, registration state and whether
 * the plausibility check may be skipped.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportResponse(
    val skipPlausibilityCheckAllowed: Boolean = false,
    val deliveryAddresses: List<AnonMeterReportAddress>? = null,
    val isUserAlreadyRegistered: Boolean? = false
)
