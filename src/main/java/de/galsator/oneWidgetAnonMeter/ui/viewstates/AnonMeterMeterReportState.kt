/*
 * Holds the choices and entered values of one meter reading report, builds the request body from
 * them and reads the server's answer back. mapToBody turns the selected contract, meter and
 * entered inputs into an AnonMeterReportBody. Once the answer is stored in sendResponse,
 * getSentObisData finds the flagged readings of the selected meter. getReasons and
 * getSentMeterNumberInputs both build on that result.
 */
package de.galsator.oneWidgetAnonMeter.ui.viewstates

import de.galsator.oneWidgetAnonMeter.data.network.response.Address
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.domain.models.AnonMeterReportBody
import de.galsator.oneWidgetAnonMeter.domain.models.AnonMeterReportBodyObisData
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldBody
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput

/**
 * The two var fields can be changed in place, not only through copy.
 */
data class AnonMeterMeterReportState(
    val selectedAddress: Address? = null,
    val selectedContract: Contract? = null,
    val selectedMeter: AnonMeter? = null,
    val readingDate: Long? = null,
    val readingReason: Reason? = null,
    val implausibilityReason: Reason? = null,
    val meterNumberInputs: List<MeterNumberInput>? = null,
    val sendResponse: AnonMeterReportResponse? = null,
    val failedConsecutiveScanAttempts: Int = 0,
    var initialScanValue: Double? = null,
    var skipPlausibilityCheckAllowed: Boolean? = false,
    val formFieldValues: List<FormFieldBody> = listOf(),
    val isLicenseKeyValid: Boolean = false
)

/**
 * If no reading date was set, the current time is used at the moment of mapping. Each input
 * becomes one OBIS entry, and every entry shares the same implausibilityReason.
 */
fun AnonMeterMeterReportState.mapToBody() = AnonMeterReportBody(
    readingDate ?: System.currentTimeMillis(),
    selectedContract?.id,
    selectedMeter?.meterNumber,
    meterNumberInputs?.map {
        /**
         * The flag is compared against the first input only, so every entry carries the same
         * value.
         */
        AnonMeterReportBodyObisData(
            "${it.value}",
            it.obisNumber.orEmpty(),
            it.base64Image,
            it.objectHash.orEmpty(),
            implausibilityReason,
            // true when the first entered value still matches the initially scanned value
            initialScanValue?.equals(meterNumberInputs?.firstOrNull()?.value) ?: false
        )
    }.orEmpty(),
    readingReason,
    skipPlausibilityCheckAllowed == true,
    selectedMeter?.objectHash.orEmpty()
)

/**
 * Returns the reasons of the first flagged reading whose list is non-empty, or null if no reading
 * has one.
 */
fun AnonMeterMeterReportState.getReasons(): List<de.galsator.oneWidgetAnonMeter.data.network.response.Reason>? {
    return getSentObisData()?.firstOrNull { it.plausibilityCheck?.implausibleReason?.isNotEmpty() == true }?.plausibilityCheck?.implausibleReason
}

fun AnonMeterMeterReportState.getSentObisData(): List<de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportObisData>? {
    val response = sendResponse
    // Flattens the meters of every address and contract, then takes the first one whose number
    // equals the selected meter's.
    val meter = response?.deliveryAddresses?.flatMap { address ->
        address.contracts.flatMap { contract -> contract.meters }
    }?.firstOrNull {
        it.meterNumber == selectedMeter?.meterNumber
    }
    // Returns null when there is no response or no matching meter, and an empty list when that
    // meter has no IMPLAUSIBLE or ERROR readings.
    return meter?.obisDataList?.filter {
        it.meterReadingStatus == "IMPLAUSIBLE" || it.meterReadingStatus == "ERROR"
    } ?: return null
}

fun AnonMeterMeterReportState.getSentMeterNumberInputs(): List<de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput>? {
    // For each flagged reading, takes the first local input with the same OBIS number. Readings
    // without a match are dropped, so the result follows the server's order.
    return getSentObisData()?.mapNotNull { obisData ->
        meterNumberInputs?.firstOrNull { it.obisNumber == obisData.obisNumber }
    } ?: return null
}
