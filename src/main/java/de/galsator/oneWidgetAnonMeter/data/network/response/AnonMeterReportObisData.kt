/*
 * Holds the result for one OBIS reading in a meter report. Every field has a default, so it can be
 * built with no arguments.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportObisData(
    val objectHash: String = "",
    val obisNumber: String = "",
    val meterReadingStatus: String = "",
    val plausibilityCheck: AnonMeterReportPlausibilityCheck? = AnonMeterReportPlausibilityCheck(),
    val readingRestriction: ObisReadingRestriction = ObisReadingRestriction()
)
