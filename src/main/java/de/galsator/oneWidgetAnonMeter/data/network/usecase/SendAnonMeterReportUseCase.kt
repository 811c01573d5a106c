/*
 * Sends a report body built from the provider's current state through the repository and turns the
 * result into a view-model state. It then records analytics for that state. On an HTTP 400, it
 * parses the error body and passes it back to the same provider. The provider is therefore both
 * the source of the request and the receiver of error responses.
 */
package de.galsator.oneWidgetAnonMeter.data.network.usecase

import com.google.gson.Gson

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import de.galsator.oneWidgetAnonMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetAnonMeter.ui.trackReportEvents
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.viewstates.mapToBody

/**
 * Use-case for sending the anonymous meter report
 * @see AnonMeterRepository.sendAnonMeterReport
 */
class SendAnonMeterReportUseCase(
    private val analyticsHelper: AnalyticsHelper,
    private val repository: AnonMeterRepository,
    private val reportProvider: AnonMeterReportProvider
) {
    /**
     * skipCheck replaces whatever the mapped body held and defaults to true, while mock and
     * mockCase go unchanged to the repository.
     */
    suspend fun execute(
        mock: Boolean,
        mockCase: Int,
        skipCheck: Boolean = true
    ): StatefulViewModel.VmState<AnonMeterReportResponse> {
        return repository.sendAnonMeterReport(reportProvider.meterReportState.mapToBody().copy(
            skipPlausibilityCheck = skipCheck
        ), mock, mockCase).mapToVmState {
            // The mapping is the identity, so the response is kept as it is.
            it
        }.also { state ->
            analyticsHelper.trackReportEvents(state)
            if (state is StatefulViewModel.VmState.NetworkError) {
                // A 400 error body carries a report response that the provider needs
                if (state.code == ErrorCode.VALIDATION_ERROR)
                    // When parsing fails or yields null, the provider is not called.
                    runCatching { Gson().fromJson(state.error, AnonMeterReportResponse::class.java) }.getOrNull()?.let {
                        reportProvider.onReportResponseReceived(it)
                    }
            }
        }
    }
}
