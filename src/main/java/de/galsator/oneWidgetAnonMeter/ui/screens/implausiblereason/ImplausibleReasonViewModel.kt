/*
 * Loads the list of implausibility reasons to pick from and tracks which one is selected. On
 * construction it finds the first sent OBIS entry whose plausibility check has reasons, turns them
 * into view states and emits them as a success state, while a screen-view event is tracked. The
 * selection is held in the shared report state of reportProvider, and both the selection and its
 * read-back go through it.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.implausiblereason

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.toViewState
import de.galsator.oneWidgetAnonMeter.ui.viewstates.getSentObisData
import kotlinx.coroutines.launch

internal class ImplausibleReasonViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    analyticsHelper: AnalyticsHelper,
    private val reportProvider: AnonMeterReportProvider,
) : BaseViewModel<List<ReasonViewState>>(application, widgetId, tileDataContainer) {

    init {
        viewModelScope.launch {
            // Takes the first entry whose reason list is non-empty; an entry with a null check, a
            // null list or an empty list is skipped, and a missing data set gives null.
            val data = reportProvider.meterReportState.getSentObisData()
                ?.firstOrNull {
                    it.plausibilityCheck?.implausibleReason?.isNotEmpty() ?: false
                }
            val dataViewStates = data?.plausibilityCheck?.implausibleReason
                ?.mapNotNull {
                    // Each reason gets the key of the reason already held in the shared report
                    // state; reasons mapped to null are dropped.
                    it.toViewState(reportProvider.meterReportState.implausibilityReason?.key)
                }

            // When no entry has reasons, nothing is emitted, so the local state keeps whatever
            // BaseViewModel starts it with.
            if (dataViewStates != null) {
                _localState.emit(StatefulViewModel.VmState.Success(dataViewStates))
            }
        }
        // Runs at once on construction, before the launched load has finished.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    fun onImplausibleReasonSelected(reason: Reason) =
        reportProvider.onImplausibleReasonSelected(reason)

    fun isImplausibleReasonFilled() = getSelectedImplausibleReason != null

    /**
     * Read from the shared state on every access, so it reflects choices made through
     * onImplausibleReasonSelected.
     */
    val getSelectedImplausibleReason: Reason?
        get() = reportProvider.meterReportState.implausibilityReason

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Auswahl: Grund der Abweichung"
    }
}
