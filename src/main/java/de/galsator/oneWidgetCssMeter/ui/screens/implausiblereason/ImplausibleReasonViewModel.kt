/*
 * Builds the list of implausible-reason choices from the sent OBIS data in the report provider and
 * publishes it as the screen's success state. The entry matching the reason already selected is
 * marked. The report provider's meterReportState is the shared state: init reads it,
 * onImplausibleReasonSelected writes it, and goToConfirm reads it again for analytics. Select a
 * reason before calling goToConfirm, otherwise the tracked value is null.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausiblereason

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.toViewState
import de.galsator.oneWidgetCssMeter.ui.viewstates.getSentObisData

import kotlinx.coroutines.launch

class ImplausibleReasonViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider,
) : BaseViewModel<List<ReasonViewState>>(application, widgetId, tileDataContainer) {

    companion object {
        private const val ANALYTICS_CONTEXT_NAME_REASON_IMPLAUSIBLE = "Abweichungsgrund"
        private const val ANALYTICS_SCREEN_NAME = "Auswahl: Grund der Abweichung"
    }

    /**
     * Screen-view tracking runs at construction. The list load may still be pending then, or may
     * never emit: the coroutine returns early when no sent OBIS entry carries a non-empty
     * implausible-reason list.
     */
    init {
        viewModelScope.launch {
            val data = reportProvider.meterReportState
                .getSentObisData()
                ?.firstOrNull { it.plausibilityCheck?.implausibleReason.isNullOrEmpty().not() }
                ?: return@launch
            val reasons = data.plausibilityCheck?.implausibleReason ?: return@launch

            _localState.emit(
                VmState.Success(
                    reasons.mapNotNull {
                        // The currently selected reason's key marks the matching entry
                        it.toViewState(
                            reportProvider.meterReportState
                                .implausibilityReason
                                ?.key
                        )
                    }
                )
            )
        }

        analyticsHelper.trackEvent(
            eventType = EventType.SCREEN_VIEW,
            eventName = ANALYTICS_SCREEN_NAME,
        )
    }

    /**
     * Stores the choice in the shared report provider, which is where init's selection marker and
     * goToConfirm's analytics value both come from.
     */
    fun onImplausibleReasonSelected(reason: Reason) {
        reportProvider.onImplausibleReasonSelected(reason)
    }

    /**
     * The navigation event is sent from a coroutine, but the analytics call below runs right away.
     */
    fun goToConfirm() {
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    ImplausibleReasonFragmentDirections.implausibleReasonToConfirm(
                        true,
                    ),
                ),
            )
        }

        analyticsHelper.trackEvent(
            eventType = EventType.VARIABLE_SELECTED,
            eventName = ANALYTICS_CONTEXT_NAME_REASON_IMPLAUSIBLE,
            eventDetail = reportProvider.meterReportState.implausibilityReason?.value,
        )
    }
}
