/*
 * Reports the outcome of a meter reading submission to analytics: a success state records a
 * conversion event, while a network error and every other state each record a screen-view event
 * with its own label.
 */
package de.galsator.oneWidgetCssMeter.ui

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse

fun AnalyticsHelper.trackReportEvents(state: VmState<CssMeterReportResponse>) {
    when(state) {
        is VmState.Success -> {
            trackEvent(EventType.CONVERSION_SUCCESS, "Zählerstand gemeldet")
        }
        is VmState.NetworkError -> {
            trackEvent(EventType.SCREEN_VIEW,"Fehler beim Melden")
        } else -> {
            trackEvent(EventType.SCREEN_VIEW,"Genereller Fehler")
        }
    }

}
