/*
 * Holds one contract's id, contract number and meters for a meter report.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportContract(
	val id: String,
	val contractNumber: String,
	val meters: List<CssMeterReportMeter>
)
