/*
 * Turns the meter-report view state into a request body and reads back the server's answer to a
 * sent report. mapToBody builds the body from the current selections and inputs. getSentObisData
 * narrows the stored response to the selected meter's implausible or failed readings. Both reasons
 * and getSentMeterNumberInputs build on that filtered list.
 */
package de.galsator.oneWidgetCssMeter.ui.viewstates

import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBody
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBodyObisData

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
            // Every entry gets the same wasInitialScanValue: it is true only when initialScanValue
            // is set and equals the first input's value.
            CssMeterReportBodyObisData(
                meterReading = it.value.toString(),
                obisNumber = it.obisNumber.orEmpty(),
                imageBase64 = it.base64Image,
                objectHash = it.objectHash.orEmpty(),
                implausibilityReason = implausibilityReason,
                wasInitialScanValue = initialScanValue != null && initialScanValue == meterNumberInputs?.firstOrNull()?.value
            )
        }.orEmpty(),
        readingReason = readingReason,
        sendWithoutQuestionnaire = skipPlausibilityCheckAllowed == true,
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
