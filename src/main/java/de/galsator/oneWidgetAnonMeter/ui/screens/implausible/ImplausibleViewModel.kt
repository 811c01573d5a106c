/*
 * Drives the implausible-reading screen by reading and updating the meter report held by
 * AnonMeterReportProvider and submitting it through SendAnonMeterReportUseCase. The view calls
 * onViewCreated to learn whether the plausibility check may be skipped, getReportState to receive
 * the report as Success, and sendAnonMeterReport to submit. Loading and Idle go through
 * _localState, while post-submission navigation goes through _localViewEvents.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.implausible

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState
import kotlinx.coroutines.launch

class ImplausibleViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    analyticsHelper: AnalyticsHelper,
    private val sendAnonMeterReportUseCase: SendAnonMeterReportUseCase,
    private val reportProvider: AnonMeterReportProvider
) :
    BaseViewModel<AnonMeterMeterReportState>(application, widgetId, tileDataContainer) {
    /**
     * A local override of the reading date; while it is null, getChosenDate falls back to the
     * provider's readingDate.
     */
    private var _chosenDate: Long? = null
    /**
     * This is set by onViewCreated via postValue, so it stays null until the main thread applies
     * the post.
     */
    var skipPlausibilityCheck: MutableLiveData<Boolean> = MutableLiveData()
    var hasImplausibleReasons: Boolean = false
    var updatedResults: List<MeterNumberInput> = listOf()
    var meterInputsFilled: Boolean = false
    val reasonDropdownText = mutableStateOf("")
    val dateText = mutableStateOf("")


    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Unplausibler Zählerstand"
    }

    init {
        analyticsHelper.trackEvent(
            eventType = EventType.SCREEN_VIEW,
            eventName = ANALYTICS_SCREEN_NAME
        )
    }

    fun onViewCreated() {
        viewModelScope.launch {
            skipPlausibilityCheck.postValue(reportProvider.meterReportState.skipPlausibilityCheckAllowed)
        }
    }

    fun onDateChosen(readingDate: Long) {
        reportProvider.onDateChosen(readingDate)
    }

    fun getChosenDate(): Long? {
        // A value from setChosenDate wins even after later onDateChosen calls, which only update
        // the provider; setChosenDate(null) restores the fallback.
        return _chosenDate ?: reportProvider.meterReportState.readingDate
    }

    fun setChosenDate(value: Long?) {
        _chosenDate = value
    }

    fun getReportState() {
        viewModelScope.launch {
            Log.d("CoroutineScope", "reportProvider.meterReportState.meterNumberInputs: ${reportProvider.meterReportState.meterNumberInputs}")
            // Every call re-emits the provider's current report, so the view can refresh after
            // saveReport.
            _localState.emit(VmState.Success(reportProvider.meterReportState))
        }
    }

    fun saveReport(results: List<MeterNumberInput>) {
        reportProvider.addReport(results)
    }

    fun sendAnonMeterReport() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val meterReportState = reportProvider.meterReportState

            // If there is no widget config, nothing is sent, but the view still goes from Loading
            // to Idle. A null skip flag counts as false.
            val configValues = widgetConfigValues
            if (configValues != null) {
                sendReport(configValues, skipPlausibilityCheck.value == true)
            } else {
                _localState.emit(VmState.Idle())
            }
            // With a config, sendReport emits Idle once the network result has arrived. That
            // result reaches the view only as a navigation event.
        }
    }

    private fun sendReport(configValues: AnonMeterConfigValues, skipPlausibilityCheck: Boolean) {
        viewModelScope.launch {
            val result = sendAnonMeterReportUseCase.execute(
                configValues.mock,
                configValues.mockCaseSubmitReading,
                skipPlausibilityCheck
            )
            _localState.emit(VmState.Idle())
            // When getViewEvent returns null, the view receives no event at all.
            getViewEvent(result)?.let { event -> _localViewEvents.send(event) }
        }
    }

    private fun getViewEvent(result: VmState<AnonMeterReportResponse>): ViewEvent? {
        var event: ViewEvent? = null
        // For example, Success or NetworkError with code 400 both navigate to the final screen,
        // while NetworkError 500 or Loading leaves event null.
        if (result is VmState.Success) {
            event = ViewEvent.NavigateTo(
                ImplausibleFragmentDirections.implausibleToFinal()
            )
        } else if (result is VmState.NetworkError) {
            // A 400 response also leads on to the final screen
            if (result.code == ErrorCode.VALIDATION_ERROR) {
                val networkResponse =
                    runCatching { Gson().fromJson(result.error, AnonMeterReportResponse::class.java) }.getOrNull()
                event = ViewEvent.NavigateTo(
                    ImplausibleFragmentDirections.implausibleToFinal()
                )
            }
        }
        return event
    }
}
