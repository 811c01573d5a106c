/*
 * Drives the confirmation screen of a meter reading report. It builds a list of row view states
 * from the shared report state in the provider and turns taps and send results into navigation
 * events. Screen state goes out through _localState as Loading, Success or Idle, and navigation
 * goes through _localViewEvents, both inherited from BaseViewModel. Sending first watches the
 * network state flow, then calls the use case with the widget config's mock settings and maps the
 * returned VmState to a destination. Rows exist only after onViewCreated has run, and a null
 * widgetConfigValues means nothing is sent.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.confirm

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonParseException

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.response.showReadingReasons
import de.galsator.oneWidgetCssMeter.data.network.response.toConfirmViewState
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.getDatePickerRow
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.toConfirmStates
import de.galsator.oneWidgetCssMeter.ui.screens.offline.isOnline
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The report provider is read on every row build and written by the date picker, so all screens
 * sharing it see the same readings, date and reasons.
 */
class ConfirmViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val sendCssMeterReportUseCase: SendCssMeterReportUseCase,
    private val reportProvider: CssMeterReportProvider,
    private val networkState: NetworkStateFlow,
) : BaseViewModel<List<ConfirmViewState>>(
    application = application,
    widgetId = widgetId,
    tileDataContainer = tileDataContainer,
) {

    init {
        // Runs once per ViewModel instance, so a screen view is counted at construction and not on
        // every onViewCreated call.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    fun onViewCreated(context: Context) {
        viewModelScope.launch {
            // Falls back to 0 days in the past when the widget config or its confirm section is
            // null.
            val viewStates = toViewStates(reportProvider.meterReportState, context, widgetConfigValues?.confirm?.confirmMaxDaysInPast ?: 0)
            _localState.emit(VmState.Success(viewStates))
        }
    }

    fun goToReadingReason() {
        viewModelScope.launch {
            // The navigation event is sent inside a coroutine while the analytics call below runs
            // at once, so tracking can happen before the event is delivered.
            _localViewEvents.send(ViewEvent.NavigateTo(ConfirmFragmentDirections.confirmToReadingReason(true)))
        }
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, ANALYTICS_CONTEXT_NAME_CORRECTION, ANALYTICS_CONTEXT_DETAIL_READING_REASON)
    }

    private fun goToImplausibleReason() {
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.NavigateTo(ConfirmFragmentDirections.confirmToImplausibleReason()))
        }
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, ANALYTICS_CONTEXT_NAME_CORRECTION, ANALYTICS_CONTEXT_DETAIL_IMPLAUSIBILITY_REASON)
    }

    /**
     * Passed as the manualInputListener of each meter row. Only obisNumber reaches the
     * destination, and obisLabel only feeds the analytics text. With contract label "Strom" and a
     * null obisLabel, the detail becomes "Ablesewert: Strom " with a trailing space.
     */
    fun goToManualEntering(obisNumber: String?, obisLabel: String?) {
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.NavigateTo(ConfirmFragmentDirections.confirmToManualEntering(obisNumber)))
        }
        analyticsHelper.trackEvent(
            EventType.OPTIONAL_INTERACTION,
            ANALYTICS_CONTEXT_NAME_CORRECTION,
            "$ANALYTICS_CONTEXT_DETAIL_READING: ${reportProvider.meterReportState.selectedContract?.label ?: ""} ${obisLabel ?: ""}"
        )
    }

    fun sendCssMeterReport(skipCheck: Boolean) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // Only the first network state received is used. It either starts a send or sends
            // the offline navigation event.
            networkState.networkState.first().let { networkState ->
                if (networkState.isOnline()) {
                    widgetConfigValues?.sendReport(skipCheck)
                } else {
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(
                            ConfirmFragmentDirections.confirmToOffline()
                        )
                    )
                }
                // Emitted here only when no send was started; sendReport emits Idle itself once
                // the send result is known.
                if (!networkState.isOnline() || widgetConfigValues == null) {
                    _localState.emit(VmState.Idle())
                }
            }
        }
    }

    /**
     * Declared as an extension on the config so that mock and mockCase resolve to that config's
     * properties. The navigation event is chosen only once the use case returns.
     */
    private fun CssMeterConfigValues.sendReport(skipCheck: Boolean) {
        viewModelScope.launch {
            val report = sendCssMeterReportUseCase.execute(
                mock,
                mockCase,
                skipCheck,
            )
            val event = getViewEvent(report)
            _localState.emit(VmState.Idle())
            _localViewEvents.send(event)
        }
    }

    /**
     * Maps the send result to one destination: success leads to the final screen with true, and
     * 400, 401 and every other outcome are handled below.
     */
    private fun getViewEvent(state: VmState<CssMeterReportResponse>): ViewEvent.NavigateTo =
        when (state) {
            is VmState.Success -> {
                ViewEvent.NavigateTo(
                    ConfirmFragmentDirections.confirmToFinal(true)
                )
            }

            is VmState.NetworkError -> {
                // A 400 body that Gson parses to an object means the server rejected the values,
                // so the implausibility screen opens. A body that yields null, such as an empty
                // string, goes to the final screen with false, and so does a malformed body.
                when (state.code) {
                    ErrorCode.VALIDATION_ERROR -> {
                        // 400 Bad Request
                        val failureResponse = try {
                            Gson().fromJson(
                                state.error,
                                CssMeterReportResponse::class.java
                            )
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (failureResponse == null) {
                            ViewEvent.NavigateTo(
                                ConfirmFragmentDirections.confirmToFinal(false)
                            )
                        } else {
                            ViewEvent.NavigateTo(
                                ConfirmFragmentDirections.confirmToImplausible()
                            )
                        }
                    }

                    // An unauthorized response sends the user to login instead of the final
                    // screen.
                    ErrorCode.UNAUTHENTICATED -> {
                        // 401 Unauthorized
                        ViewEvent.NavigateTo(
                            LoginDirection()
                        )
                    }

                    else -> {
                        // All other codes
                        ViewEvent.NavigateTo(
                            ConfirmFragmentDirections.confirmToFinal(false)
                        )
                    }
                }
            }

            else -> ViewEvent.NavigateTo(
                ConfirmFragmentDirections.confirmToFinal(false)
            )
        }

    /**
     * Rows are built in a fixed order: one per meter number input, then the date picker, then the
     * implausibility reason, then the reading reason. For example, two inputs with both reasons
     * set on a meter whose showReadingReasons is false give four rows.
     */
    private fun toViewStates(
        meterReportState: CssMeterMeterReportState,
        context: Context,
        maxDaysInPast: Int
    ): List<ConfirmViewState> {
        // A null input list starts an empty mutable list, so the date row is always present.
        val viewStates = meterReportState.meterNumberInputs
            ?.toConfirmStates(
                unit = reportProvider.meterReportState.selectedContract?.readingUnit.orEmpty(),
                listener = ::goToManualEntering,
            )?.toMutableList() ?: mutableListOf()

        // add DateField
        viewStates.add(
            getDatePickerRow(
                context = context,
                chosenDate = meterReportState.readingDate,
                maxDaysInPast = maxDaysInPast,
                onShowDatePicker = {
                    analyticsHelper.trackEvent(
                        EventType.OPTIONAL_INTERACTION,
                        ANALYTICS_CONTEXT_NAME_CORRECTION, ANALYTICS_CONTEXT_DETAIL_DATE
                    )
                    analyticsHelper.trackEvent(
                        EventType.POP_UP_VIEW,
                        ANALYTICS_CONTEXT_NAME_CALENDER
                    )
                },
                dateListener = { date ->
                    reportProvider.onDateChosen(date)
                    viewModelScope.launch {
                        // The chosen date is stored in the provider before this event is sent, so
                        // whatever handles Action reads the new date.
                        _localViewEvents.send(ViewEvent.Action())
                    }
                }
            )
        )

        // add ImplausibilityReason
        meterReportState.implausibilityReason?.let {
            // Added only when the report state holds an implausibility reason. Its edit listener
            // opens the implausibility reason screen.
            viewStates.add(
                it.toConfirmViewState(
                    title = getString(R.string.css_meter_confirm_implausibility_reason_item_title),
                    listener = ::goToImplausibleReason,
                )
            )
        }
        // add ReadingReason
        meterReportState.readingReason?.let {
            // Even with a reading reason set, the row is hidden unless the selected meter's flag
            // is exactly true, which also covers a null selectedMeter.
            if (meterReportState.selectedMeter?.showReadingReasons == true){
                viewStates.add(
                    it.toConfirmViewState(
                        title = getString(R.string.css_meter_confirm_reading_reason_item_title),
                        listener = ::goToReadingReason,
                    )
                )
            }

        }
        return viewStates
    }

    /**
     * Holds the fixed analytics strings passed as screen, context and detail names in the
     * trackEvent calls above.
     */
    companion object AnalyticsContent {
        const val ANALYTICS_SCREEN_NAME = "Zusammenfassung"

        const val ANALYTICS_CONTEXT_NAME_CORRECTION = "Korrektur"

        const val ANALYTICS_CONTEXT_DETAIL_DATE = "Datum"
        const val ANALYTICS_CONTEXT_DETAIL_IMPLAUSIBILITY_REASON = "Abweichungsgrund"
        const val ANALYTICS_CONTEXT_DETAIL_READING_REASON = "Ablesegrund"
        const val ANALYTICS_CONTEXT_DETAIL_READING = "Ablesewert"
        const val ANALYTICS_CONTEXT_NAME_CALENDER = "Kalender"

        const val ANALYTICS_CONTEXT_NAME_SAVED = "Zählerstand gemeldet"
        const val ANALYTICS_CONTEXT_NAME_GENERAL_ERROR = "Genereller Fehler"
        const val ANALYTICS_CONTEXT_NAME_SENDING_ERROR = "Fehler beim Melden"
    }
}
