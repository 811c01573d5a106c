/*
 * Handles the offline meter-reading screen: sendAnonMeterReport runs the report use case in
 * viewModelScope, wrapped in Loading and then Idle states, and turns the result into one
 * navigation event through the private viewEvent extension. Widget config values choose mock mode
 * and the view state, with defaults when no config is present. saveReport hands storing of the
 * current inputs to the report provider.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.offline

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonParseException

import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent.NavigateTo
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetAnonMeter.ui.config.page.offline.OfflineViewState
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.login.LoginDirection

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class OfflineViewModel(
    networkState: NetworkStateFlow,
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,

    private val sendAnonMeterReportUseCase: SendAnonMeterReportUseCase,
    private val reportProvider: AnonMeterReportProvider,
) : BaseViewModel<Nothing?>(application, widgetId, tileDataContainer) {

    val networkConnectionState: StateFlow<NetworkFlowState> = networkState.asStateFlow(viewModelScope)
    /**
     * Set once at construction, so later changes to the config values are not picked up; a missing
     * config or missing offline info yields a default OfflineViewState.
     */
    val offlineViewState: OfflineViewState =
        widgetConfigValues?.offlineInfo?.getOfflineViewState() ?: OfflineViewState()


    fun sendAnonMeterReport(
        skipCheck: Boolean
    ) {
        // Runs each call in its own coroutine, so two quick calls can overlap and each sends its
        // own event.
        viewModelScope.launch {
            _localState.emit(
                VmState.Loading()
            )

            // The check "== true" turns a null config into a non-mock run, and mockCase falls back
            // to 0 in the same case.
            val state = sendAnonMeterReportUseCase.execute(
                mock = widgetConfigValues?.mock == true,
                mockCase = widgetConfigValues?.mockCaseSubmitReading ?: 0,
                skipCheck = skipCheck
            )

            // Sent before the state returns to Idle, so the screen gets its destination while the
            // loading state is still showing.
            _localViewEvents.send(
                state.viewEvent
            )
            _localState.emit(
                VmState.Idle()
            )
        }
    }

    /**
     * Every result maps to exactly one destination, and the final screen is the fallback for every
     * case not handled below.
     */
    private val VmState<AnonMeterReportResponse>.viewEvent: NavigateTo
        get() = when (this) {

            is VmState.Success -> {
                NavigateTo(OfflineFragmentDirections.offlineToFinal())
            }

            is VmState.NetworkError -> {

                // For example, code 401 leads to login, 400 with a readable body leads to the
                // implausible screen, and 500 leads to the final screen.
                when (code) {
                    ErrorCode.UNAUTHENTICATED -> {
                        NavigateTo(LoginDirection())
                    }

                    // input was implausible
                    ErrorCode.VALIDATION_ERROR -> {
                        // only a parsable report body leads to the implausible screen
                        val result = try {
                            Gson().fromJson(error, AnonMeterReportResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        // A null error body makes Gson return null, so that case goes to the final
                        // screen.
                        if (result != null) {
                            NavigateTo(OfflineFragmentDirections.offlineToImplausible())
                        } else {
                            NavigateTo(OfflineFragmentDirections.offlineToFinal())
                        }
                    }

                    else -> NavigateTo(OfflineFragmentDirections.offlineToFinal())
                }
            }

            else -> NavigateTo(OfflineFragmentDirections.offlineToFinal())
        }

    /**
     * save current reading inputs
     */
    fun saveReport() {
        reportProvider.saveReport()
    }
}
