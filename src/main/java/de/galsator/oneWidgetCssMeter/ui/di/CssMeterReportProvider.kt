/*
 * Holds one immutable report state that each callback replaces with an updated copy as the user
 * moves through a meter reading. saveReport and loadReport move that state to and from preferences
 * as Gson JSON, deleteReport drops only the stored copy, and clearReportState resets only the
 * in-memory one.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import com.google.gson.Gson
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.oneWidgetCssMeter.data.network.response.Contract
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState

class CssMeterReportProvider(private val gson: Gson, private val preferences: OnePreferences) {
    var meterReportState: CssMeterMeterReportState = CssMeterMeterReportState()

    fun saveReport() {
        preferences.setString(METER_REPORT_STATE_PREFERENCES_KEY, gson.toJson(meterReportState))
    }

    /**
     * Returns true only when the stored string parses to a state, which then replaces the current
     * one; a missing key yields the empty default, which Gson parses to null, so false is returned
     * and the state stays as it was.
     */
    fun loadReport(): Boolean {
        val meterReportStateJsonString: String? = preferences.getString(METER_REPORT_STATE_PREFERENCES_KEY, "")

        meterReportStateJsonString?.run {
            gson.fromJson(meterReportStateJsonString, CssMeterMeterReportState::class.java)?.let { state ->
                meterReportState = state
                return true
            }
        }
        return false
    }

    fun deleteReport() {
        preferences.remove(METER_REPORT_STATE_PREFERENCES_KEY)
    }

    fun clearReportState() {
        meterReportState = CssMeterMeterReportState()
    }

    fun onSkipPlausibilityReceived(skipPlausibilityCheckAllowed: Boolean) {
        meterReportState = meterReportState.copy(skipPlausibilityCheckAllowed = skipPlausibilityCheckAllowed)
    }

    fun onContractSelected(contract: Contract) {
        meterReportState = meterReportState.copy(selectedContract = contract)
        // A contract with exactly one meter selects that meter at once, which also resets the
        // meter-dependent fields; with zero or several meters the meter field keeps its earlier
        // value.
        if (contract.meters.size == 1) {
            contract.meters.firstOrNull()?.let { onMeterSelected(it) }
        }
    }

    fun onMeterSelected(meter: CssMeter) {
        // A newly selected meter resets the values that depend on the previous one
        meterReportState = meterReportState.copy(
            selectedMeter = meter,
            meterNumberInputs = null,
            readingDate = null,
            readingReason = null,
            implausibilityReason = null,
            failedConsecutiveScanAttempts = 0
        )
    }

    fun onDateChosen(readingDate: Long) {
        meterReportState = meterReportState.copy(readingDate = readingDate)
    }

    fun onReadingReasonSelected(reason: Reason) {
        meterReportState = meterReportState.copy(readingReason = reason)
    }

    fun onImplausibleReasonSelected(reason: Reason) {
        meterReportState = meterReportState.copy(implausibilityReason = reason)
    }

    fun onReportResponseReceived(sendResponse: CssMeterReportResponse?) {
        // The skip flag is always taken from the response, so a null response or a null flag
        // replaces whatever onSkipPlausibilityReceived stored.
        meterReportState = meterReportState.copy(sendResponse = sendResponse, skipPlausibilityCheckAllowed = sendResponse?.skipPlausibilityCheckAllowed)
    }

    fun addReport(meterNumberInputs: List<MeterNumberInput>) {
        // setBase64Image runs on every input before the list is stored, so a later saveReport
        // serializes the inputs as they are after that call.
        meterNumberInputs.forEach { it.setBase64Image() }

        meterReportState = meterReportState.copy(meterNumberInputs = meterNumberInputs)
    }

    fun scanAttemptFailed() {
        // Grows by one per call; inside this class, only onMeterSelected and clearReportState set
        // it back to 0.
        meterReportState = meterReportState.copy(failedConsecutiveScanAttempts = meterReportState.failedConsecutiveScanAttempts + 1)
    }

    fun onScanValueChanged(value: Double?) {
        meterReportState = meterReportState.copy(initialScanValue = value)
    }
}
