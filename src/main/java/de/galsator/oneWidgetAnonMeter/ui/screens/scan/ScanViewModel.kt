/*
 * Publishes the shared report state held by reportProvider as this screen's success state and logs
 * a screen view on creation. goToManualEntering handles leaving the scan screen for manual entry.
 * With a scanned value, it first stores a report built from the selected meter and contract in the
 * provider, then notifies it of the value. It always sends a navigation event and tracks a user
 * decision.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.scan

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState
import kotlinx.coroutines.launch

class ScanViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: AnonMeterReportProvider
) : BaseViewModel<AnonMeterMeterReportState>(application, widgetId, tileDataContainer) {

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Scan"
        const val ANALYTICS_CONTEXT_NAME_CAPTURE = "Erfassung"
        const val ANALYTICS_CONTEXT_DETAIL_MANUAL_SCAN = "Manuell von Scanview"
    }

    init {
        viewModelScope.launch {
            // The provider's state is emitted once here; later changes made through the provider
            // are not re-emitted by this init block.
            _localState.emit(StatefulViewModel.VmState.Success(reportProvider.meterReportState))

            analyticsHelper.trackEvent(
                EventType.SCREEN_VIEW,
                ANALYTICS_SCREEN_NAME,
            )
        }
    }

    fun goToManualEntering(value: Double? = null, scannedImage: Bitmap? = null) {
        // A null value means no scan result, so no report is stored, but navigation and tracking
        // still happen.
        if (value != null) {
            // Only the first OBIS entry of the selected meter is used; with no meter or an empty
            // list, meterNumber and obisHash both become null.
            val obis = reportProvider.meterReportState.selectedMeter?.obisDataList?.firstOrNull()
            reportProvider.addReport(
                listOf(
                    MeterNumberInput(
                        obisNumber = obis?.obisNumber,
                        value = value,
                        unit = reportProvider.meterReportState.selectedContract?.readingUnit,
                        objectHash = obis?.objectHash,
                        scannedImage = scannedImage
                    )
                )
            )
            // Called after addReport, so the provider already holds the report when it learns of
            // the new value.
            reportProvider.onScanValueChanged(value)
        }
        viewModelScope.launch {
            // The same destination and arguments are sent whether or not a value was scanned.
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    ScanFragmentDirections.scanToManualEntering(null, true)
                )
            )
        }
        analyticsHelper.trackEvent(
            EventType.USER_DECISION,
            ANALYTICS_CONTEXT_NAME_CAPTURE,
            ANALYTICS_CONTEXT_DETAIL_MANUAL_SCAN
        )
    }
}
