/*
 * Holds one OBIS reading result, whose meterReadingStatus decides report success checks.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportObisData(
    val objectHash: String = "",
    val obisNumber: String = "",
    val meterReadingStatus: String = "",
    val plausibilityCheck: CssMeterReportPlausibilityCheck? = CssMeterReportPlausibilityCheck(),
    val readingRestriction: ObisReadingRestriction = ObisReadingRestriction()
)
