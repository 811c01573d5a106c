/*
 * Holds one address with the contracts reported for it.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportAddress(
    val id: String,
    val contracts: List<AnonMeterReportContract>,
)
