/*
 * Carries one meter reading submission: a reading date, optional contract and meter identifiers,
 * per-OBIS values and an object hash.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

import de.galsator.oneWidgetAnonMeter.data.network.response.Reason

data class AnonMeterReportBody(
    val readingDate: Long,
    val contractId: String?,
    val meterNumber: String?,
    val obisDataList: List<AnonMeterReportBodyObisData>,
    val readingReason: Reason? = null,
    val skipPlausibilityCheck: Boolean,
    val objectHash: String,
)
