/*
 * Drives the meter-number step. On creation it reads the meter already selected in the shared
 * report provider, publishes it as a success state and records a screen view whose name depends on
 * the meter type. The manual-entry and scan actions each send a one-off navigation event through
 * the base class's event channel and log a user decision with the matching detail. If no meter is
 * selected, init does nothing: no state is emitted and no screen view is tracked.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.meternumber

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class MeterNumberViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    reportProvider: AnonMeterReportProvider
) : BaseViewModel<AnonMeter>(application, widgetId, tileDataContainer) {

    init {
        reportProvider.meterReportState.selectedMeter?.let { anonMeter ->
            viewModelScope.launch {
                // Emitting suspends, so it runs in a launched coroutine; the analytics call below
                // does not wait for it.
                _localState.emit(StatefulViewModel.VmState.Success(anonMeter))
            }
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, getScreenType(anonMeter.type))
        }
    }

    fun goToManualEntering() {
        viewModelScope.launch {
            // The manual-entry destination takes a null and a false argument here; the send is
            // launched because sending on the channel can suspend.
            _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(MeterNumberFragmentDirections.meterNumberToManualEntering(null, false)))
        }
        analyticsHelper.trackEvent(EventType.USER_DECISION, ANALYTICS_CONTEXT_NAME_CAPTURE, ANALYTICS_CONTEXT_DETAIL_MANUAL)
    }

    fun goToScan() {
        viewModelScope.launch {
            _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(MeterNumberFragmentDirections.meterNumberToScan()))
        }
        analyticsHelper.trackEvent(EventType.USER_DECISION, ANALYTICS_CONTEXT_NAME_CAPTURE, ANALYTICS_CONTEXT_DETAIL_SCAN)
    }

    // Meters with more than one tariff get the multi-tariff tutorial screen
    private fun getScreenType(meterType: String?): String {
        // Example: "DAY_AND_NIGHT" or "PHOTOVOLTAIC" gives the multi-tariff name, while null or
        // any other string, such as "SINGLE", falls to the single name.
        return if (meterType == "DAY_AND_NIGHT" || meterType == "PHOTOVOLTAIC") {
            ANALYTICS_SCREEN_NAME_MULTIPLE
        } else ANALYTICS_SCREEN_NAME_SINGLE
    }

    /**
     * These German strings are the literal values sent as analytics context and screen names, so
     * editing them changes what reports receive.
     */
    private companion object {
        const val ANALYTICS_CONTEXT_NAME_CAPTURE = "Erfassung"
        const val ANALYTICS_CONTEXT_DETAIL_MANUAL = "Manuell"
        const val ANALYTICS_CONTEXT_DETAIL_SCAN = "Scan"
        const val ANALYTICS_SCREEN_NAME_SINGLE = "Tutorial Zählernummer"
        const val ANALYTICS_SCREEN_NAME_MULTIPLE = "Tutorial Mehrtarif"
    }
}
