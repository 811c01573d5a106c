/*
 * Holds one meter from a meter report, with its OBIS readings.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportMeter(
    val id: String,
    val meterNumber: String,
    val obisDataList: List<CssMeterReportObisData>
)
