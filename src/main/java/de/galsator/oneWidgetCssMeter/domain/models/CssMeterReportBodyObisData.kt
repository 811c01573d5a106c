/*
 * Holds one register's reading within a report: the value as text, its OBIS number, an optional
 * image, and an unchanged-scan flag.
 */
package de.galsator.oneWidgetCssMeter.domain.models

import de.galsator.oneWidgetCssMeter.data.network.response.Reason

data class CssMeterReportBodyObisData(
    val readingValue: String,
    val obisNumber: String,
    val base64Image: String?=null,
    val objectHash: String,
    val implausibilityReason: Reason?= null,
    val unchangedScan: Boolean,
)
