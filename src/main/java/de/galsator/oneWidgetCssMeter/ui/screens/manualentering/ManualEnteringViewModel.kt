/*
 * Backs the manual meter reading screen and relies on the shared CssMeterReportProvider. On
 * creation it logs a screen view, named by whether the selected meter has more than one OBIS
 * entry. getReportState publishes the provider's current report state as Success. goToConfirm
 * stores the entered values in the provider and then emits a navigation event to the confirmation
 * screen. Because the provider carries the data between screens, addReport must run before the
 * confirm screen reads it.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.data.network.response.ObisData
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ManualEnteringViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider,
) : BaseViewModel<CssMeterMeterReportState>(
    application,
    widgetId,
    tileDataContainer,
) {
    var updatedResults: List<MeterNumberInput> = emptyList()

    init {
        // When no meter is selected, no screen view event is sent.
        reportProvider.meterReportState.selectedMeter?.let {
            analyticsHelper.trackEvent(
                EventType.SCREEN_VIEW,
                getScreenName(it.obisDataList)
            )
        }
    }

    fun getReportState() {
        viewModelScope.launch {
            Log.d(CoroutineScope::class.java.simpleName, "reportProvider.meterReportState.meterNumberInputs: "+reportProvider.meterReportState.meterNumberInputs)
            // Emits whatever state the provider holds at the moment the coroutine runs.
            _localState.emit(StatefulViewModel.VmState.Success(reportProvider.meterReportState))
        }
    }

    fun goToConfirm(results: List<MeterNumberInput>) {
        // addReport runs synchronously before the navigation event is queued, so the results are
        // stored before the confirm screen appears.
        reportProvider.addReport(results)
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    ManualEnteringFragmentDirections.manualEnteringToConfirm(false)
                )
            )
        }
    }

    /**
     * For example, two OBIS entries give "Eingabe Mehrtarif"; one or zero entries give "Manuelle
     * Eingabe".
     */
    private fun getScreenName(obisDataList: List<ObisData>) = if (obisDataList.size > 1) {
        ANALYTICS_SCREEN_NAME_MULTIPLE
    } else {
        ANALYTICS_SCREEN_NAME_SINGLE
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME_SINGLE = "Manuelle Eingabe"
        const val ANALYTICS_SCREEN_NAME_MULTIPLE = "Eingabe Mehrtarif"
    }
}
