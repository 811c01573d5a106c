/*
 * Backs the manual meter-reading screen by publishing the report state held by reportProvider,
 * passing entered readings and the chosen date to that provider, and submitting the report.
 * Submission runs in viewModelScope. It emits Loading, then for the first network state either sends
 * through sendAnonMeterReportUseCase or navigates to the offline screen, and then emits Idle. The
 * use case result is mapped to one navigation event on _localViewEvents, which leads to the final,
 * implausible or login destination. A screen-view analytics event is logged once at construction,
 * named by how many OBIS entries the selected meter has.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering

import android.app.Application
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonParseException

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.ObisData
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.screens.offline.isOnline
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * State is typed as AnonMeterMeterReportState, and widgetId and tileDataContainer only pass
 * through to BaseViewModel.
 */
class ManualEnteringViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val sendAnonMeterReportUseCase: SendAnonMeterReportUseCase,
    private val reportProvider: AnonMeterReportProvider,
    private val networkState: NetworkStateFlow,
) : BaseViewModel<AnonMeterMeterReportState>(application, widgetId, tileDataContainer) {

    var meterInputFilled: Boolean = false
    var readingReasonRequired: Boolean = false

    /**
     * Compose state holders: a write to dateText or reasonDropdownText recomposes any composable
     * that reads it.
     */
    val dateText = mutableStateOf("")
    var chosenDate: Long = 0

    val reasonDropdownText = mutableStateOf("")

    var updatedResults: List<MeterNumberInput> = emptyList()

    private companion object {
        const val ANALYTICS_SCREEN_NAME_SINGLE = "Manuelle Eingabe"
        const val ANALYTICS_SCREEN_NAME_MULTIPLE = "Eingabe Mehrtarif"
    }

    /**
     * Runs once per ViewModel instance, and when no meter is selected no screen view is tracked.
     */
    init {
        reportProvider.meterReportState.selectedMeter?.let {
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, getScreenName(it.obisDataList))
        }
    }

    /**
     * Publishes the provider's current report state as Success, and the coroutine is cancelled
     * with viewModelScope when the ViewModel is cleared.
     */
    fun getReportState() {

        viewModelScope.launch {
            Log.d(
                "CoroutineScope",
                "reportProvider.meterReportState.meterNumberInputs: ${reportProvider.meterReportState.meterNumberInputs}"
            )
            _localState.emit(VmState.Success(reportProvider.meterReportState))
        }
    }

    /**
     * Hands the entered readings unchanged to reportProvider's addReport.
     */
    fun saveReport(results: List<MeterNumberInput>){
        reportProvider.addReport(results)
    }

    fun sendAnonMeterReport(skipPlausibilityCheck: Boolean) {
        viewModelScope.launch {
            // Loading is emitted before the network flow is observed, so progress shows until the
            // first network state arrives.
            _localState.emit(VmState.Loading())

            // Only the first state the flow emits is handled:
            // online starts a send, offline emits navigation to the offline screen.
            networkState.networkState.take(1).collect {
                if (it.isOnline()) {
                    // When widgetConfigValues is null nothing is sent, yet Idle is still emitted
                    // below.
                    widgetConfigValues?.let { configValues -> configValues.sendReport(skipPlausibilityCheck) }
                } else {
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(ManualEnteringFragmentDirections.manualEnteringToOffline())
                    )
                }
                // Idle follows once the send has completed, because sendReport suspends until its
                // result is sent on as a navigation event.
                _localState.emit(VmState.Idle())
            }

        }
    }

    /**
     * Extension on the config so that its mock and mockCaseSubmitReading values feed the use case,
     * and the result becomes exactly one navigation event.
     */
    private suspend fun AnonMeterConfigValues.sendReport(skipCheck: Boolean) {
        coroutineScope {
            val state: VmState<AnonMeterReportResponse> =
                sendAnonMeterReportUseCase.execute(
                    mock,
                    mockCaseSubmitReading,
                    skipCheck
                )
            _localViewEvents.send(getViewEvent(state))
        }
    }

    /**
     * Success goes to final. A NetworkError with code 400 goes to implausible only when its error
     * body parses into AnonMeterReportResponse. A 401 goes to login. Every other code and state
     * goes to final.
     */
    private fun getViewEvent(state: VmState<AnonMeterReportResponse>): ViewEvent.NavigateTo {
        return when (state) {
            is VmState.Success -> {
                ViewEvent.NavigateTo(ManualEnteringFragmentDirections.manualEnteringToFinal())
            }

            is VmState.NetworkError -> {
                when (state.code) {
                    // A 400 carrying a parsable report body means the reading was rejected as implausible
                    ErrorCode.VALIDATION_ERROR -> {
                        (try {
                            Gson().fromJson(
                                state.error,
                                AnonMeterReportResponse::class.java
                            )
                        } catch (e: JsonParseException) {
                            null
                        } != null)
                                .let {
                                    // A null parse result sends the user to the final screen
                                    // rather than the implausible one.
                                    if (it) ViewEvent.NavigateTo(
                                        ManualEnteringFragmentDirections
                                            .manualEnteringToImplausible()
                                    ) else ViewEvent.NavigateTo(
                                        ManualEnteringFragmentDirections.manualEnteringToFinal()
                                    )
                                }

                    }

                    ErrorCode.UNAUTHENTICATED -> {
                        ViewEvent.NavigateTo(LoginDirection())
                    }

                    else -> {
                        ViewEvent.NavigateTo(ManualEnteringFragmentDirections.manualEnteringToFinal())
                    }
                }
            }

            else -> ViewEvent.NavigateTo(ManualEnteringFragmentDirections.manualEnteringToFinal())
        }
    }

    /**
     * For example, two OBIS entries give the multi-tariff name, while one or none give the
     * single-entry name.
     */
    private fun getScreenName(obisDataList: List<ObisData>): String {
        return if (obisDataList.count() > 1) {
            ANALYTICS_SCREEN_NAME_MULTIPLE
        } else {
            ANALYTICS_SCREEN_NAME_SINGLE
        }
    }

    /**
     * The date is passed straight to reportProvider, the same holder that saveReport writes
     * readings to.
     */
    fun onDateChosen(readingDate: Long) {
        reportProvider.onDateChosen(readingDate)
    }
}
