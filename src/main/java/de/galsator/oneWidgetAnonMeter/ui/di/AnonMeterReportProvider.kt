/*
 * Keeps the in-progress meter report as one state object that every handler replaces with an
 * updated copy, and saves it to preferences as JSON. Selections arrive in order: contract, then
 * meter, then date and reasons. Choosing a meter clears the later choices. saveReport and
 * loadReport round-trip the state through one preferences key. deleteReport removes only the
 * stored copy, while clearReportState resets only the in-memory one.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import com.google.gson.Gson

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.oneWidgetAnonMeter.data.network.response.Address
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState

/**
 * Provides access to an instance of [AnonMeterMeterReportState].
 */
class AnonMeterReportProvider(
    private val gson: Gson,
    private val preferences: OnePreferences
) {
    /**
     * Every handler assigns a new copy here, so a reference read before a handler runs will not
     * show that handler's change.
     */
    var meterReportState = AnonMeterMeterReportState()

    fun saveReport() {
        // Overwrites any report saved earlier under the same key with the whole current state.
        val meterReportStateJson = gson.toJson(meterReportState)
        preferences.setString(METER_REPORT_STATE_PREFERENCES_KEY, meterReportStateJson)
    }

    /**
     * Returns true only when a stored value parses to a state, which then replaces the in-memory
     * one. A missing or empty value returns false and leaves the current state unchanged.
     */
    fun loadReport(): Boolean {
        return preferences.getString(METER_REPORT_STATE_PREFERENCES_KEY, "")
            ?.let {
                // Gson yields null for an empty stored value
                gson.fromJson(it, AnonMeterMeterReportState::class.java)?.let { state ->
                    meterReportState = state
                    true
                }
            } ?: false
    }

    /**
     * Leaves meterReportState in memory as it is.
     */
    fun deleteReport() {
        preferences.remove(METER_REPORT_STATE_PREFERENCES_KEY)
    }

    fun clearReportState() {
        meterReportState = AnonMeterMeterReportState()
    }

    fun onSkipPlausibilityReceived(skipPlausibilityCheckAllowed: Boolean) {
        meterReportState = meterReportState.copy(
            skipPlausibilityCheckAllowed = skipPlausibilityCheckAllowed
        )
    }

    /**
     * Handles contract changes. In any case the selected contract will be saved. If only one meter
     * is present in the contract object, the meter will be selected by default.
     */
    fun onContractSelected(contract: Contract) {
        meterReportState = meterReportState.copy(
            selectedContract = contract
        )
        // takeIf keeps the list only when it holds exactly one meter. With two meters singleMeter
        // is null, so onMeterSelected is not called and the user must pick one.
        val singleMeter = contract.meters
            .takeIf { it.size == 1 }
            ?.firstOrNull()
        // Going through onMeterSelected also clears the date, the reasons and the scan-failure
        // counter.
        singleMeter?.let { onMeterSelected(it) }
    }

    /**
     * Handles meter changes.
     */
    fun onMeterSelected(meter: AnonMeter) {
        meterReportState = meterReportState.copy(
            selectedMeter = meter,
            // As soon as a new meter is selected all further user selections for reporting have to be reset to prevent not matching data.
            readingDate = null,
            readingReason = null,
            implausibilityReason = null,
            failedConsecutiveScanAttempts = 0
        )
    }

    /**
     * Handles sending the chosen reading date.
     */
    fun onDateChosen(readingDate: Long) {
        meterReportState = meterReportState.copy(readingDate = readingDate)
    }

    /**
     * Handles the chosen address.
     */
    fun onAddressChosen(address: Address) {
        meterReportState = meterReportState.copy(selectedAddress = address)
    }

    /**
     * Handles reason changes.
     */
    fun onReadingReasonSelected(reason: Reason) {
        meterReportState = meterReportState.copy(readingReason = reason)
    }

    fun onImplausibleReasonSelected(reason: Reason) {
        meterReportState = meterReportState.copy(implausibilityReason = reason)
    }

    /**
     * A null response clears both the stored response and the skip flag, replacing any value set
     * by onSkipPlausibilityReceived.
     */
    fun onReportResponseReceived(sendResponse: AnonMeterReportResponse?) {
        meterReportState = meterReportState.copy(
            sendResponse = sendResponse,
            skipPlausibilityCheckAllowed = sendResponse?.skipPlausibilityCheckAllowed
        )
    }

    fun addReport(meterNumberInputs: List<MeterNumberInput>) {
        // setBase64Image runs on every input before the list is stored, ahead of any later
        // saveReport.
        meterNumberInputs.forEach { it.setBase64Image() }
        meterReportState = meterReportState.copy(meterNumberInputs = meterNumberInputs)
    }

    /**
     * Counts failures since the last meter selection. For example, three failed scans after
     * picking a meter give 3, and onMeterSelected resets the count to 0.
     */
    fun scanAttemptFailed() {
        meterReportState = meterReportState.copy(
            failedConsecutiveScanAttempts = meterReportState.failedConsecutiveScanAttempts + 1
        )
    }

    fun onScanValueChanged(value: Double?) {
        meterReportState = meterReportState.copy(initialScanValue = value)
    }

    /**
     * Replaces the whole state without the resets that the individual handlers perform.
     */
    fun updateReportState(reportState: AnonMeterMeterReportState) {
        meterReportState = reportState
    }
}
