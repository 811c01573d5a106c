/*
 * Turns the outcome of a meter report request into exactly one analytics event.
 */
package de.galsator.oneWidgetAnonMeter.ui

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse

fun AnalyticsHelper.trackReportEvents(state: VmState<AnonMeterReportResponse>) {
    // Only Success counts as a conversion; NetworkError and every other state are logged as screen
    // views with different German labels.
    when (state) {
        is VmState.Success -> trackEvent(
            EventType.CONVERSION_SUCCESS,
            "Zählerstand gemeldet"
        )
        is VmState.NetworkError -> trackEvent(
            EventType.SCREEN_VIEW,
            "Fehler beim Melden"
        )
        else -> trackEvent(EventType.SCREEN_VIEW, "Genereller Fehler")
    }
}
