/*
 * Holds one meter reading submission: its date, optional contract and meter numbers, one entry per
 * OBIS register, and a plausibility-skip flag.
 */
package de.galsator.oneWidgetCssMeter.domain.models

import de.galsator.oneWidgetCssMeter.data.network.response.Reason

data class CssMeterReportBody(
    val readingDate: Long,
    val contractId: String?,
    val meterNumber: String?,
    val obisDataList: List<CssMeterReportBodyObisData>,
    val readingReason: Reason? = null,
    val skipPlausibilityCheck: Boolean,
    val objectHash: String
)
