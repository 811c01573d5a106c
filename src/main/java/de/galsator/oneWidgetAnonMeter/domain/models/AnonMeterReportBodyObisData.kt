/*
 * One OBIS register's reading within a report, with optional image and implausibility reason
 * defaulting to null.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

import de.galsator.oneWidgetAnonMeter.data.network.response.Reason

data class AnonMeterReportBodyObisData(
    val readingValue: String,
    val obisNumber: String,
    val base64Image: String? = null,
    val objectHash: String,
    val implausibilityReason: Reason? = null,
    val unchangedScan: Boolean,
)
