/*
 * Holds one contract, identified by id and number, with its meters.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportContract(
    val id: String,
    val contractNumber: String,
    val meters: List<AnonMeterReportMeter>,
)
