/*
 * View model for the scan screen that reads and writes the meter report shared through
 * CssMeterReportProvider. On creation it publishes the provider's current report state as a
 * Success state and logs a screen view. goToScanConfirm stores a scanned value as a report entry
 * for the selected meter's first OBIS entry and updates the provider's scan value, then emits
 * navigation to the confirm screen. goToManualEntering only navigates and logs a user decision.
 * Navigation goes out as view events, so the fragment must collect them for any screen change to
 * happen.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scan

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState
import kotlinx.coroutines.launch

class ScanViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider,
) : BaseViewModel<CssMeterMeterReportState>(application, widgetId, tileDataContainer) {

    /**
     * These names are sent with the analytics events tracked below.
     */
    private companion object {
        @Deprecated("Entfernen nur für Backward Compatibility mit Analytics")
        const val ANALYTICS_SCREEN_NAME = "Scan"

        @Deprecated("Entfernen nur für Backward Compatibility mit Analytics")
        const val ANALYTICS_CONTEXT_NAME_CAPTURE = "Erfassung"

        @Deprecated("Entfernen nur für Backward Compatibility mit Analytics")
        const val ANALYTICS_CONTEXT_DETAIL_MANUAL_SCAN = "Manuell von Scanview"
    }

    /**
     * The state is a snapshot of the provider at construction time, and later provider changes are
     * not emitted again by this class.
     */
    init {
        viewModelScope.launch {
            _localState.emit(StatefulViewModel.VmState.Success(reportProvider.meterReportState))
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
        }
    }

    /**
     * The manual entering destination gets a null argument here.
     */
    fun goToManualEntering() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    ScanFragmentDirections.scanToManualEntering(null)
                )
            )
        }

        // This runs right away, while the navigation event is sent from a launched coroutine, so
        // the event may be logged before the navigation is delivered.
        analyticsHelper.trackEvent(
            EventType.USER_DECISION,
            ANALYTICS_CONTEXT_NAME_CAPTURE,
            ANALYTICS_CONTEXT_DETAIL_MANUAL_SCAN
        )
    }

    fun goToScanConfirm(value: Double?, scannedImage: Bitmap?) {
        // Only the first OBIS entry is used, and with no selected meter or an empty list both
        // meterNumber and objectHash become null.
        val obisNumber = reportProvider.meterReportState.selectedMeter?.obisDataList?.firstOrNull()
        // The entry is added even when value or scannedImage is null.
        reportProvider.addReport(
            listOf(
                MeterNumberInput(
                    obisNumber = obisNumber?.obisNumber,
                    value = value,
                    unit = reportProvider.meterReportState.selectedContract?.readingUnit,
                    objectHash = obisNumber?.objectHash,
                    scannedImage = scannedImage,
                )
            )
        )
        // The report is stored and the value updated before navigating, so the confirm screen
        // reads the new state from the provider.
        reportProvider.onScanValueChanged(value)

        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    ScanFragmentDirections.scanToScanConfirm()
                )
            )
        }
    }
}
