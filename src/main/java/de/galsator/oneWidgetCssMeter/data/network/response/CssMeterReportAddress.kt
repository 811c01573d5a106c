/*
 * Holds one address id with its contracts for a meter report.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

data class CssMeterReportAddress(
	val id: String,
	val contracts: List<CssMeterReportContract>
)
