/*
 * Backs the reading-reason picker. On creation it reads the selected meter's allowed reasons from
 * the shared report provider, turns them into view states with the current choice checked, and
 * emits them once as a success state. A selection is passed straight to the provider. Opening the
 * tutorial sends a navigation event and logs an analytics event.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readingreason

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.toViewState

import kotlinx.coroutines.launch

class ReadingReasonViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider
) : BaseViewModel<List<ReasonViewState>>(application, widgetId, tileDataContainer) {

    init {
        viewModelScope.launch {
            // If no meter is selected, or it has no restriction or no reasons, nothing is emitted
            // here.
            reportProvider.meterReportState.selectedMeter?.readingRestriction?.readingReasons?.let {
                // mapNotNull drops reasons that lack a key or a value, so the list can be shorter
                // than the source.
                val subjects = it.mapNotNull { reason ->
                    val currentReason = reportProvider.meterReportState.readingReason
                    reason.toViewState(currentReason?.key)
                }
                _localState.emit(StatefulViewModel.VmState.Success(subjects))
            }
        }
        // The screen view is tracked on every creation, outside the coroutine.
        trackReadingReasonScreenOpen()
    }
    fun goToTutorial() {
        viewModelScope.launch {
            _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(ReadingReasonFragmentDirections.readingReasonToTutorial()))
        }
        // This runs without waiting for the navigation send and logs an empty string when no
        // reason has been chosen yet.
        analyticsHelper.trackEvent(
            EventType.VARIABLE_SELECTED,
            ANALYTICS_CONTEXT_NAME_READING_REASON,
            reportProvider.meterReportState.readingReason?.value ?: ""
        )
    }

    fun onReadingReasonSelected(reason: Reason) {
        // This view model does not re-emit the list afterwards, so it leaves the checked flags
        // unchanged.
        reportProvider.onReadingReasonSelected(reason)
    }

    private fun trackReadingReasonScreenOpen() {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    private companion object {
        const val ANALYTICS_CONTEXT_NAME_READING_REASON = "Ablesegrund"
        const val ANALYTICS_SCREEN_NAME = "Auswahl: Ablesegrund"
    }
}
