/*
 * Holds the allowed value range and any implausible reasons for one reading.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportPlausibilityCheck(
    val available: Boolean = true,
    val minimum: Double = 0.0,
    val maximum: Double = 0.0,
    val implausibleReason: List<Reason>? = null
)
