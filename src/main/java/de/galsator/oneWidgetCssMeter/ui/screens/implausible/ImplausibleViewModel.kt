/*
 * Backs the screen shown after a meter reading was judged implausible: it turns the shared report
 * state from CssMeterReportProvider into a list of confirm rows, publishes two flags for the view,
 * and maps user actions to navigation events and analytics. onViewCreated fills the state and
 * flags. The date row writes the chosen date back into the provider. sendCssMeterReport runs the
 * use case and translates its result into exactly one navigation event, moving the state from
 * Loading to Idle around it.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausible

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.getDatePickerRow
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.toConfirmStates
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState
import de.galsator.oneWidgetCssMeter.ui.viewstates.reasons
import de.galsator.oneWidgetCssMeter.ui.viewstates.getSentMeterNumberInputs
import kotlinx.coroutines.launch

class ImplausibleViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val sendCssMeterReportUseCase: SendCssMeterReportUseCase,
    private val reportProvider: CssMeterReportProvider
) :
    BaseViewModel<List<ConfirmViewState>>(application, widgetId, tileDataContainer) {

    /**
     * Labels sent with analytics events; the calendar label is used as the pop-up view name when
     * the date row is clicked.
     */
    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Unplausibler Zählerstand"

        const val ANALYTICS_CONTEXT_NAME_CORRECTION = "Korrektur"

        const val ANALYTICS_CONTEXT_DETAIL_READING_IMPLAUSIBLE =
            "Ablesewert (unplausibel)"

        const val ANALYTICS_CONTEXT_NAME_CALENDER = "Kalender"

        const val ANALYTICS_CONTEXT_DETAIL_DATE_IMPLAUSIBLE =
            "Datum (unplausibler Wert)"
    }

    /**
     * Stays unset until onViewCreated runs; afterwards true only when the report state has a
     * non-null, non-empty reasons list.
     */
    var hasReasons: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Mirrors meterReportState.skipPlausibilityCheckAllowed, and is likewise set only from
     * onViewCreated.
     */
    var skipPlausibilityCheck: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Tracked once per ViewModel instance, so recreating the view does not log another screen
        // view.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    fun onViewCreated(context: Context) {
        viewModelScope.launch {
            // maxDaysInPast falls back to 0 when the widget config or its confirm section is
            // missing.
            _localState.emit(
                VmState.Success(
                    data = reportProvider.meterReportState.toViewStates(
                        context,
                        widgetConfigValues?.confirm?.confirmMaxDaysInPast ?: 0,
                    )
                )
            )

            // Comparing with true turns a null reasons list into false.
            val hasReasons = reportProvider.meterReportState.reasons?.isNotEmpty() == true
            skipPlausibilityCheck.postValue(reportProvider.meterReportState.skipPlausibilityCheckAllowed)
            this@ImplausibleViewModel.hasReasons.postValue(hasReasons)
        }
    }

    fun goToReason() {
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    ImplausibleFragmentDirections.implausibleToImplausibleReason()
                )
            )
        }
    }

    /**
     * Passed as the row click callback to toConfirmStates. obisLabel is used only in the analytics
     * detail, which reads e.g. "Ablesewert (unplausibel): <contract label> <obis label>", with
     * empty text for either label when it is null.
     */
    private fun goToManualEntering(obisNumber: String?, obisLabel: String?) {
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    ImplausibleFragmentDirections.implausibleToManualEntering(obisNumber)
                )
            )
        }

        analyticsHelper.trackEvent(
            eventType = EventType.OPTIONAL_INTERACTION,
            eventName = ANALYTICS_CONTEXT_NAME_CORRECTION,
            eventDetail = "$ANALYTICS_CONTEXT_DETAIL_READING_IMPLAUSIBLE: ${reportProvider.meterReportState.selectedContract?.label.orEmpty()} ${obisLabel.orEmpty()}"
        )
    }

    /**
     * Builds one row per sent meter input, or none when there are no inputs, and then always
     * appends the date picker row last, so the returned list is never empty.
     */
    private fun CssMeterMeterReportState.toViewStates(
        context: Context,
        maxDaysInPast: Int
    ): List<ConfirmViewState> {
        val list: MutableList<ConfirmViewState> =
            getSentMeterNumberInputs()?.toConfirmStates(
                reportProvider.meterReportState.selectedContract?.readingUnit.orEmpty(),
                ::goToManualEntering,
                runCatching { Color.parseColor(widgetConfigValues?.implausible?.implausibleSignalColor) }.getOrNull()
            )?.toMutableList()
                ?: mutableListOf()

        list.add(
            getDatePickerRow(
                context = context,
                chosenDate = readingDate,
                maxDaysInPast = maxDaysInPast,
                onShowDatePicker = {
                    analyticsHelper.trackEvent(
                        eventType = EventType.OPTIONAL_INTERACTION,
                        eventName = ANALYTICS_CONTEXT_NAME_CORRECTION,
                        eventDetail = ANALYTICS_CONTEXT_DETAIL_DATE_IMPLAUSIBLE
                    )
                    analyticsHelper.trackEvent(EventType.POP_UP_VIEW, ANALYTICS_CONTEXT_NAME_CALENDER)
                },
                dateListener = { date ->
                    reportProvider.onDateChosen(date)
                    viewModelScope.launch {
                        _localViewEvents.send(ViewEvent.Action())
                    }
                }
            )
        )

        return list
    }

    /**
     * mock and mockCase default to false and 0 when no widget config is present.
     */
    fun sendCssMeterReport() {
        viewModelScope.launch {
            _localState.emit(value = VmState.Loading())
            val result = sendCssMeterReportUseCase.execute(
                mock = widgetConfigValues?.mock ?: false,
                mockCase = widgetConfigValues?.mockCase ?: 0
            )
            _localViewEvents.send(getViewEvent(result))
            // Idle is emitted only after the navigation event has been handed to the event
            // channel.
            _localState.emit(VmState.Idle())
        }
    }

    /**
     * Only a Success result counts as sent. A 401 leads to login, and a 400 with a body that
     * parses leads to the reason screen. Every other outcome, including other error codes and any
     * state that is neither Success nor NetworkError, leads to the final screen with isSuccessful
     * false.
     */
    private fun getViewEvent(result: VmState<CssMeterReportResponse>): ViewEvent.NavigateTo {
        return when (result) {
            is VmState.Success -> ViewEvent.NavigateTo(
                navDirection = ImplausibleFragmentDirections.implausibleToFinal(true)
            )

            is VmState.NetworkError -> when (result.code) {
                ErrorCode.VALIDATION_ERROR -> {
                    // Gson returns null for a null or empty body, so a 400 without a body goes to
                    // the final failure screen rather than the reason screen.
                    runCatching { Gson().fromJson(result.error, CssMeterReportResponse::class.java) }.getOrNull()
                        ?.let {
                            ViewEvent.NavigateTo(
                                navDirection = ImplausibleFragmentDirections.implausibleToImplausibleReason()
                            )
                        } ?: ViewEvent.NavigateTo(
                        navDirection = ImplausibleFragmentDirections.implausibleToFinal(false)
                    )
                }

                ErrorCode.UNAUTHENTICATED -> ViewEvent.NavigateTo(
                    navDirection = LoginDirection()
                )

                else -> ViewEvent.NavigateTo(
                    navDirection = ImplausibleFragmentDirections.implausibleToFinal(false)
                )
            }

            else -> ViewEvent.NavigateTo(
                navDirection = ImplausibleFragmentDirections.implausibleToFinal(false)
            )
        }
    }
}
