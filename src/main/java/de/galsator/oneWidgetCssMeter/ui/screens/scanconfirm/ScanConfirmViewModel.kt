/*
 * Seeds the scan result screen with the first scanned meter input from the shared report, and
 * records a screen view when it is created. It passes the scanned input to the report provider,
 * reports failed scan attempts, and sends navigation events to manual entry or to confirmation.
 * Edits to the scanned value are tracked through onEditMeterValue, and goToConfirm reports in
 * analytics whether the value was edited.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scanconfirm

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import kotlinx.coroutines.launch

class ScanConfirmViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider
) : BaseViewModel<MeterNumberInput>(application, widgetId, tileDataContainer) {

    /**
     * Holds only the result of the latest onEditMeterValue call, so a later call with equal values
     * resets it to false; goToConfirm reads it for the analytics detail.
     */
    private var isMeterValueChanged: Boolean = false

    init {
        setLocalState()
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, SCREEN_NAME)
    }

    // Shows the first scanned meter input of the current report, if any
    private fun setLocalState() {
        reportProvider.meterReportState.meterNumberInputs?.firstOrNull()?.let {
            // Emit suspends, so it runs in a coroutine; a null or empty input list emits nothing
            // and the state keeps its earlier value.
            viewModelScope.launch { _localState.emit(StatefulViewModel.VmState.Success(it)) }
        }
    }

    fun goToManualEntering() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(ScanConfirmFragmentDirections.scanConfirmToManualEntering(null))
            )
        }
    }

    fun goToConfirm() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(ScanConfirmFragmentDirections.scanConfirmToConfirm(false))
            )
        }
        // Re-seeds the state from the report's current first input before the edit event is
        // tracked.
        setLocalState()
        analyticsHelper.trackEvent(
            EventType.OPTIONAL_INTERACTION,
            CONTEXT_NAME_RESULT_EDITED,
            if (isMeterValueChanged) CONTEXT_DETAIL_YES else CONTEXT_DETAIL_NO
        )
    }

    fun scanAttemptFailed() = reportProvider.scanAttemptFailed()

    fun addReport(meterNumberInput: MeterNumberInput) {
        // Wraps the single input in a list, because the provider's addReport takes a list.
        reportProvider.addReport(listOf(meterNumberInput))
    }

    fun onEditMeterValue(oldValue: Double?, newValue: Double?) {
        // Compares Double? values: null against null counts as unchanged, and null against 5.0
        // counts as changed.
        isMeterValueChanged = oldValue != newValue
    }

    companion object {
        private const val SCREEN_NAME = "Scanergebnis"
        private const val CONTEXT_NAME_RESULT_EDITED = "Scanergebnis bearbeitet?"
        private const val CONTEXT_DETAIL_YES = "ja"
        private const val CONTEXT_DETAIL_NO = "nein"
    }
}
