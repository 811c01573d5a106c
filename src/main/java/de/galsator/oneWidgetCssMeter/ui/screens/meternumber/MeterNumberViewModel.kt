/*
 * Drives the screen where the user picks how a meter number will be captured. On creation it takes
 * the meter already selected in the shared report state, puts it into the local state as a Success
 * and logs a screen view. If no meter is selected, nothing is emitted and nothing is tracked. The
 * two navigation methods each queue a navigation event and log which capture path the user chose.
 * The local state and view events they write to come from BaseViewModel.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.meternumber

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel

import kotlinx.coroutines.launch

class MeterNumberViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    reportProvider: CssMeterReportProvider,
) : BaseViewModel<CssMeter>(application, widgetId,tileDataContainer) {

    init {
        // initialises local state with selected meter value from report state.
        reportProvider.meterReportState.selectedMeter?.let { meter ->
            viewModelScope.launch {
                // Emitting can suspend, so it runs in viewModelScope. The screen-view event below
                // is tracked at once and may be logged before this emission completes.
                _localState.emit(StatefulViewModel.VmState.Success(meter))
            }
            val screenType = getScreenType(meter.type)
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, screenType)
        }
    }

    fun goToManualEntering() {
        // Sending the event can suspend, so it is launched; the analytics call after it does not
        // wait for delivery. The manual-entry destination receives null as its argument.
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    MeterNumberFragmentDirections.meterNumberToManualEntering(null)
                )
            )
        }
        // track analytics event with detail "Manuell"
        analyticsHelper.trackEvent(EventType.USER_DECISION, ANALYTICS_CONTEXT_NAME_CAPTURE, ANALYTICS_CONTEXT_DETAIL_MANUAL)
    }

    fun goToScan() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    MeterNumberFragmentDirections.meterNumberToScan()
                )
            )
        }
        // track analytics event with detail "Scan"
        analyticsHelper.trackEvent(EventType.USER_DECISION, ANALYTICS_CONTEXT_NAME_CAPTURE, ANALYTICS_CONTEXT_DETAIL_SCAN)
    }

    /**
     * Meter types "DAY_AND_NIGHT" and "PHOTOVOLTAIC" give the multi-tariff tutorial name, and any
     * other value, null included, gives the single name. For example, "PHOTOVOLTAIC" yields
     * "Tutorial Mehrtarif".
     */
    private fun getScreenType(meterType: String?): String {
        return if (meterType == "DAY_AND_NIGHT" || meterType == "PHOTOVOLTAIC") {
            ANALYTICS_SCREEN_NAME_MULTIPLE
        } else {
            ANALYTICS_SCREEN_NAME_SINGLE
        }
    }

    /**
     * These are fixed analytics labels: the context values go with USER_DECISION events and the
     * screen names with SCREEN_VIEW.
     */
    private companion object {
        const val ANALYTICS_CONTEXT_NAME_CAPTURE = "Erfassung"
        const val ANALYTICS_CONTEXT_DETAIL_MANUAL = "Manuell"
        const val ANALYTICS_CONTEXT_DETAIL_SCAN = "Scan"
        const val ANALYTICS_SCREEN_NAME_SINGLE = "Tutorial Zählernummer"
        const val ANALYTICS_SCREEN_NAME_MULTIPLE = "Tutorial Mehrtarif"
    }
}
