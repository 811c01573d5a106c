/*
 * Builds a report request from the provider's current state, sends it through the repository,
 * tracks analytics on the outcome and returns it as a VmState. On a 400 network error, the error
 * text is parsed as a report response and passed back to the provider, which runs before the
 * caller gets the result.
 */
package de.galsator.oneWidgetCssMeter.data.network.usecase

import com.google.gson.Gson

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.trackReportEvents
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.viewstates.mapToBody

class SendCssMeterReportUseCase(
    private val analyticsHelper: AnalyticsHelper,
    private val repository: CssMeterRepository,
    private val reportProvider: CssMeterReportProvider
) {

    suspend fun execute(
        mock: Boolean,
        mockCase: Int,
        skipCheck: Boolean = true
    ): VmState<CssMeterReportResponse> {
        // Only skipCheck is overridden here; every other request field comes from the provider's
        // state.
        val requestBody = reportProvider.meterReportState.mapToBody()
            .copy(skipPlausibilityCheck = skipCheck)
        val result = repository.sendCssMeterReport(requestBody, mock, mockCase)
            .mapToVmState { it }
        analyticsHelper.trackReportEvents(result)

        when (result) {
            is VmState.NetworkError -> {
                // A 400 response carries a report response body that is handed to the provider
                if (result.code == ErrorCode.VALIDATION_ERROR) {
                    // The safe call skips the provider when parsing fails or yields null.
                    runCatching { Gson().fromJson(result.error, CssMeterReportResponse::class.java) }.getOrNull()?.let {
                        reportProvider.onReportResponseReceived(it)
                    }
                }
            }
            else -> Unit
        }
        // The result is returned unchanged, including after a 400 was handled.
        return result
    }
}
