/*
 * Holds the selections and results of one meter-report flow, from address, contract and meter to
 * the entered readings and the send response. Its defaults describe a report with nothing chosen
 * yet. It is a data class, so changes are usually made with copy, but initialScanValue and
 * skipPlausibilityCheckAllowed are var and can also be changed in place.
 */
package de.galsator.oneWidgetCssMeter.ui.viewstates

import de.galsator.oneWidgetCssMeter.data.network.response.Address
import de.galsator.oneWidgetCssMeter.data.network.response.Contract
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput

data class CssMeterMeterReportState(
    val selectedAddress: Address? = null,
    val selectedContract: Contract? = null,
    val selectedMeter: CssMeter? = null,
    val readingDate: Long? = null,
    val readingReason: Reason? = null,
    val implausibilityReason: Reason? = null,
    val meterNumberInputs: List<MeterNumberInput>? = null,
    val sendResponse: CssMeterReportResponse? = null,
    val failedConsecutiveScanAttempts: Int = 0,
    var initialScanValue: Double? = null,
    var skipPlausibilityCheckAllowed: Boolean? = false,
)
