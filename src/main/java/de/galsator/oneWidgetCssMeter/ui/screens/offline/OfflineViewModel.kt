/*
 * Drives the offline screen: it exposes connectivity as a StateFlow, reads the offline view
 * settings from the widget configuration and sends the CSS meter report through the use case.
 * sendCssMeterReport emits Loading, waits for the use case, turns the resulting VmState into a
 * navigation event, sends that event and then emits Idle. saveReport only delegates to the report
 * provider.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.offline

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.config.page.offline.OfflineViewState
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class OfflineViewModel(
    networkState: NetworkStateFlow,
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val sendCssMeterReportUseCase: SendCssMeterReportUseCase,
    private val reportProvider: CssMeterReportProvider
) : BaseViewModel<Void>(application, widgetId, tileDataContainer) {

    /**
     * Binding the flow to viewModelScope keeps it collected for as long as this ViewModel lives.
     */
    val networkConnectionState: StateFlow<NetworkFlowState> = networkState.asStateFlow(viewModelScope)
    /**
     * Falls back to a default OfflineViewState when the widget config or its offline info is null.
     */
    val offlineViewState = widgetConfigValues?.offlineInfo?.getOfflineViewState() ?: OfflineViewState()

    fun sendCssMeterReport(skipCheck: Boolean) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // Mocking is on only when the config says true; a missing mockCase becomes 0.
            val response = sendCssMeterReportUseCase.execute(
                mock = widgetConfigValues?.mock == true,
                mockCase = widgetConfigValues?.mockCase ?: 0,
                skipCheck = skipCheck
            ).viewEvent()
            // The navigation event is queued before Idle is emitted.
            _localViewEvents.send(response)
            _localState.emit(VmState.Idle())
        }
    }

    fun saveReport() {
        reportProvider.saveReport()
    }

    /**
     * Success leads to final(true), 401 leads to login, and a 400 whose body parses leads to the
     * implausible screen. Every other result leads to final(false).
     */
    private fun VmState<CssMeterReportResponse>.viewEvent() =
        when (this) {
            is VmState.Success -> ViewEvent.NavigateTo(
                OfflineFragmentDirections.offlineToFinal(true)
            )
            is VmState.NetworkError -> when (this.code) {
                // A 400 carrying a report response body leads to the implausible-values screen
                ErrorCode.VALIDATION_ERROR -> if (runCatching { Gson().fromJson(this.error, CssMeterReportResponse::class.java) }.getOrNull() != null) {
                    // If Gson yields null for the error body, the 400 is treated like any other
                    // failure.
                    ViewEvent.NavigateTo(OfflineFragmentDirections.offlineToImplausible())
                } else ViewEvent.NavigateTo(OfflineFragmentDirections.offlineToFinal(false))

                // A 401 sends the user back to login instead of to the final screen.
                ErrorCode.UNAUTHENTICATED -> ViewEvent.NavigateTo(LoginDirection())
                else -> ViewEvent.NavigateTo(OfflineFragmentDirections.offlineToFinal(false))
            }
            else -> ViewEvent.NavigateTo(OfflineFragmentDirections.offlineToFinal(false))
        }
}
