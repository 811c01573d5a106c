/*
 * Holds the allowed minimum and maximum for a reading and any reasons it was judged implausible.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportPlausibilityCheck(
    val available: Boolean = true,
    val minimum: Double = 0.0,
    val maximum: Double = 0.0,
    val implausibleReason: List<Reason>? = null
)
