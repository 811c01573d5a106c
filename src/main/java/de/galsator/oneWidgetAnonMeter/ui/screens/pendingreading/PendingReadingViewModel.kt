/*
 * Backs the screen that shows a stored but unsent meter reading and lets the user send or discard
 * it. At construction it builds a fixed view state from the widget config texts and the report
 * held by the provider: one row per meter input, then the reading date, then optional
 * implausibility and reading-reason rows. Sending emits Loading, then for each network state up
 * to the first send either navigates to the offline screen or runs the send use case, deletes the
 * stored report and maps the result to a navigation target, emitting Idle after every emission.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetAnonMeter.ui.CONFIRM_DATE_FORMAT
import de.galsator.oneWidgetAnonMeter.ui.formatToday
import de.galsator.oneWidgetAnonMeter.ui.unitToCubicMeter
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetAnonMeter.ui.screens.offline.isOnline
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PendingReadingViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val reportProvider: AnonMeterReportProvider,
    private val sendAnonMeterReportUseCase: SendAnonMeterReportUseCase,
    private val networkState: NetworkStateFlow,
) : BaseViewModel<PendingReadingViewState>(application, widgetId, tileDataContainer) {

    /**
     * Built once when the view model is created, so the rows reflect the provider's report at that
     * moment; missing config texts become empty strings.
     */
    val pendingViewState: PendingReadingViewState = PendingReadingViewState(
        headline = widgetConfigValues?.openReading?.openReadingHeadline.orEmpty(),
        description = widgetConfigValues?.openReading?.openReadingDescription.orEmpty(),
        buttonTextCancel = widgetConfigValues?.openReading?.openReadingCTACancel.orEmpty(),
        buttonTextSend = widgetConfigValues?.openReading?.openReadingCTASend.orEmpty(),
        items = getItems(reportProvider),
    )

    fun deleteReport() {
        // Runs in viewModelScope, so the deletion is cancelled if the view model is cleared first.
        viewModelScope.launch {
            reportProvider.deleteReport()
        }
    }

    private var sendJob: Job? = null

    fun sendAnonMeterReport(skipCheck: Boolean) {
        if (sendJob?.isActive == true) return
        sendJob = viewModelScope.launch {
            // Loading is emitted before the first network state arrives, and each emission below
            // resets it to Idle.
            _localState.emit(VmState.Loading())

            // Each network state emission triggers the offline screen until one send attempt is made
            networkState.networkState.first { state ->
                if (!state.isOnline()) {
                    // While offline no send is attempted; a later online emission from the same
                    // collector will still trigger one.
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(
                            PendingReadingFragmentDirections.toOffline()
                        )
                    )
                } else {
                    // Without widget config the use case runs with mocking off and mock case 0.
                    val forceMock = widgetConfigValues?.mock ?: false
                    val mockCaseValue = widgetConfigValues?.mockCaseSubmitReading ?: 0
                    val result = sendAnonMeterReportUseCase.execute(forceMock, mockCaseValue, skipCheck)
                    // The stored report is removed after every attempt, whatever the result,
                    // before the navigation event is sent.
                    reportProvider.deleteReport()
                    _localViewEvents.send(getViewEvent(result))
                }

                _localState.emit(VmState.Idle())
                state.isOnline()
            }
        }
    }

    /**
     * Success goes to the final screen; a 400 whose error body parses as an
     * AnonMeterReportResponse goes to the implausible screen; 401 goes to login; every other code
     * or state also ends on the final screen.
     */
    private fun getViewEvent(result: VmState<AnonMeterReportResponse>): ViewEvent.NavigateTo =
        when (result) {
            is VmState.Success -> ViewEvent.NavigateTo(
                PendingReadingFragmentDirections.toFinal()
            )
            is VmState.NetworkError -> when (result.code) {
                // Gson returns null for a null or empty error body, which sends such a 400 to the
                // final screen instead of the implausible one.
                ErrorCode.VALIDATION_ERROR -> if (runCatching {
                        Gson().fromJson(
                            result.error,
                            AnonMeterReportResponse::class.java
                        )
                    }.getOrNull() != null
                ) {
                    ViewEvent.NavigateTo(
                        PendingReadingFragmentDirections.toImplausible()
                    )
                } else {
                    ViewEvent.NavigateTo(
                        PendingReadingFragmentDirections.toFinal()
                    )
                }
                ErrorCode.UNAUTHENTICATED -> ViewEvent.NavigateTo(
                    LoginDirection()
                )
                else -> ViewEvent.NavigateTo(
                    PendingReadingFragmentDirections.toFinal()
                )
            }
            else -> ViewEvent.NavigateTo(
                PendingReadingFragmentDirections.toFinal()
            )
        }

    /**
     * Rows keep a fixed order; for example two meter inputs with an implausibility reason but no
     * reading reason give READING, READING, DATE, IMPLAUSIBLE_REASON. If meterNumberInputs is null
     * the list stays null and every later add is skipped, so the result is empty.
     */
    private fun getItems(reportProvider: AnonMeterReportProvider): List<PendingReadingViewStateItem> {
        val items =
            reportProvider.meterReportState.meterNumberInputs?.map { meterNumberInput ->
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.READING,
                    title = meterNumberInput.obisLabel?.let { obisLabel ->
                        String.format(
                            Locale.GERMAN,
                            getString(R.string.anon_meter_confirm_adapter_item_title).orEmpty(),
                            obisLabel
                        )
                    } ?: getString(R.string.anon_meter_single_meter_type_obis_label).orEmpty(),
                    subtitle = String.format(
                        Locale.GERMAN,
                        getString(R.string.anon_meter_confirm_adapter_item_subtitle).orEmpty(),
                        meterNumberInput.value?.let { BigDecimal(it.toString()) },
                        reportProvider.meterReportState.selectedContract?.readingUnit?.unitToCubicMeter(),
                    ),
                )
            }?.toMutableList()

        // readingDate is passed to Date as epoch milliseconds; without it the row shows the
        // current date.
        items?.add(
            PendingReadingViewStateItem(
                type = PendingReadingViewStateItemType.DATE,
                title = getString(R.string.anon_meter_confirm_date_picker_item_title).orEmpty(),
                subtitle = CONFIRM_DATE_FORMAT.formatToday(
                    date = reportProvider.meterReportState.readingDate?.let { readingDate ->
                        Date(readingDate)
                    } ?: Date(),
                ),
            )
        )

        // The reason rows appear only when the report holds a reason; a reason with a null value
        // shows an empty subtitle.
        reportProvider.meterReportState.implausibilityReason?.let { implausibilityReason ->
            items?.add(
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.IMPLAUSIBLE_REASON,
                    title = getString(R.string.anon_meter_confirm_implausibility_reason_item_title).orEmpty(),
                    subtitle = implausibilityReason.value.orEmpty(),
                )
            )
        }

        reportProvider.meterReportState.readingReason?.let { readingReason ->
            items?.add(
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.READING_REASON,
                    title = getString(R.string.anon_meter_confirm_reading_reason_item_title).orEmpty(),
                    subtitle = readingReason.value.orEmpty(),
                )
            )
        }

        // Falls back to an empty list only in the case where there were no meter inputs to start
        // from.
        return items ?: emptyList()
    }
}
