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
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBody
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBodyObisData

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


/**
 * A missing readingDate becomes the current time, and null inputs give an empty list.
 */
fun CssMeterMeterReportState.mapToBody(): CssMeterReportBody =
    CssMeterReportBody(
        readingDate
            ?: System.currentTimeMillis(),
        selectedContract?.id,
        selectedMeter?.meterNumber,
        meterNumberInputs?.map {
            // Every entry gets the same unchangedScan: it is true only when initialScanValue
            // is set and equals the first input's value.
            CssMeterReportBodyObisData(
                readingValue = it.value.toString(),
                obisNumber = it.obisNumber.orEmpty(),
                base64Image = it.base64Image,
                objectHash = it.objectHash.orEmpty(),
                implausibilityReason = implausibilityReason,
                unchangedScan = initialScanValue != null && initialScanValue == meterNumberInputs?.firstOrNull()?.value
            )
        }.orEmpty(),
        readingReason = readingReason,
        skipPlausibilityCheck = skipPlausibilityCheckAllowed == true,
        objectHash = selectedMeter?.objectHash.orEmpty()
    )

/**
 * Returns the reasons of the first flagged reading that has any, or null when there is no response
 * or no reasons.
 */
val CssMeterMeterReportState.reasons: List<Reason>?
    get() = getSentObisData()
        ?.firstOrNull { !it.plausibilityCheck?.implausibleReason.isNullOrEmpty() }
        ?.plausibilityCheck?.implausibleReason

fun CssMeterMeterReportState.getSentObisData() = sendResponse
    ?.deliveryAddresses
    ?.flatMap { it.contracts }
    ?.flatMap { it.meters }
    ?.firstOrNull { it.meterNumber == selectedMeter?.meterNumber }
    ?.obisDataList
    ?.filter { it.meterReadingStatus == "IMPLAUSIBLE" || it.meterReadingStatus == "ERROR" }

/**
 * Pairs each flagged reading, in response order, with the input that has the same obisNumber, and
 * drops readings with no match.
 */
fun CssMeterMeterReportState.getSentMeterNumberInputs() = getSentObisData()?.mapNotNull { obisData ->
    meterNumberInputs?.firstOrNull { manualInput ->
        manualInput.obisNumber == obisData.obisNumber
    }
}
