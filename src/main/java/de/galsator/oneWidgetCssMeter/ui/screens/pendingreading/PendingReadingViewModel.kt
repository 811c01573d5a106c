/*
 * Builds a read-only summary of a pending meter report, and either sends that report or discards
 * it. At construction, it reads headline and button texts from the widget configuration and turns
 * the provider's report state into summary rows; this state is built once and returned unchanged
 * afterwards. Sending shows a loading state and waits for network state. It then calls the send
 * use case, clears the stored report and turns the result into a navigation event. Deleting clears
 * the same shared report and navigates back to reading entry.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.formatToday
import de.galsator.oneWidgetCssMeter.ui.unitToCubicMeter
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmFragment
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetCssMeter.ui.screens.offline.isOnline
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PendingReadingViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val reportProvider: CssMeterReportProvider,
    private val sendCssMeterReportUseCase: SendCssMeterReportUseCase,
    private val networkState: NetworkStateFlow,
) : BaseViewModel<PendingReadingViewState>(application, widgetId, tileDataContainer) {

    /**
     * Assigned once in init and never rebuilt, so later changes to the provider's report do not
     * reach this state.
     */
    private val pendingViewState: PendingReadingViewState

    init {
        // Each text falls back to an empty string when the configuration or its openReading
        // section is absent.
        val headline = widgetConfigValues?.openReading?.openReadingHeadline.orEmpty()
        val description = widgetConfigValues?.openReading?.openReadingDescription.orEmpty()
        val sendButton = widgetConfigValues?.openReading?.openReadingCTASend.orEmpty()
        val cancelButton = widgetConfigValues?.openReading?.openReadingCTACancel.orEmpty()

        val items = getItems(reportProvider)

        pendingViewState = PendingReadingViewState(
            headline = headline,
            description = description,
            buttonTextCancel = cancelButton,
            buttonTextSend = sendButton,
            items = items
        )
    }

    fun getPendingViewState() = pendingViewState

    /**
     * The report is removed before navigating, so the reading screen starts without the pending
     * data.
     */
    fun deleteReport() {
        viewModelScope.launch {
            reportProvider.deleteReport()
            _localViewEvents.send(
                ViewEvent.NavigateTo(PendingReadingFragmentDirections.toGetReadings())
            )
        }
    }

    fun sendCssMeterReport(skipCheck: Boolean) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // The body runs once, for the first value the network state flow emits.
            networkState.networkState.first().let {
                if (!it.isOnline()) {
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(PendingReadingFragmentDirections.toOffline())
                    )
                } else {

                    // Without a widget configuration, mocking is off and the mock case is 0.
                    val state = sendCssMeterReportUseCase.execute(
                        widgetConfigValues?.mock ?: false,
                        widgetConfigValues?.mockCase ?: 0,
                        skipCheck
                    )
                    // The stored report is cleared whatever the use case returned, including error
                    // states.
                    reportProvider.deleteReport()
                    _localViewEvents.send(getViewEvent(state))
                }
                // Reached on both the offline and the online branch, so loading always ends after
                // the emission is handled.
                _localState.emit(VmState.Idle())
            }
        }
    }

    /**
     * Maps the send outcome to a destination. Success goes to the final screen with true. A 400
     * whose error body parses to a report goes to the implausible screen, and a 401 goes to login.
     * Every other error or state goes to the final screen with false.
     */
    private fun getViewEvent(vmState: VmState<CssMeterReportResponse>): ViewEvent.NavigateTo {
        return when (vmState) {
            is VmState.Success -> ViewEvent.NavigateTo(PendingReadingFragmentDirections.toFinal(true))
            is VmState.NetworkError -> {
                when (vmState.code) {
                    // a 400 carrying a report body marks the reading as implausible
                    ErrorCode.VALIDATION_ERROR -> {
                        val reportResponse =
                            runCatching { Gson().fromJson(vmState.error, CssMeterReportResponse::class.java) }.getOrNull()
                        // A null or failed parse result means the 400 is treated like any other failure.
                        if (reportResponse != null) {
                            ViewEvent.NavigateTo(PendingReadingFragmentDirections.toImplausible())
                        } else {
                            ViewEvent.NavigateTo(PendingReadingFragmentDirections.toFinal(false))
                        }
                    }

                    ErrorCode.UNAUTHENTICATED -> ViewEvent.NavigateTo(LoginDirection())
                    else -> ViewEvent.NavigateTo(PendingReadingFragmentDirections.toFinal(false))
                }
            }

            else -> ViewEvent.NavigateTo(PendingReadingFragmentDirections.toFinal(false))
        }
    }

    /**
     * Rows keep a fixed order: one reading row per meter input, then the date, then the
     * implausibility reason, then the reading reason. If the provider has no meter inputs, the
     * list stays null, so the reason rows are skipped too and the result is empty.
     */
    private fun getItems(reportProvider: CssMeterReportProvider): List<PendingReadingViewStateItem> {
        val readingSubtitle = getString(R.string.css_meter_confirm_adapter_item_subtitle).orEmpty()
        val confirmDatePickerTitle = getString(R.string.css_meter_confirm_date_picker_item_title).orEmpty()
        val implausibleReasonTitle =
            getString(R.string.css_meter_confirm_implausibility_reason_item_title).orEmpty()
        val readingReasonTitle = getString(R.string.css_meter_confirm_reading_reason_item_title).orEmpty()
        val obisTypeTitle = getString(R.string.css_meter_single_meter_type_obis_label).orEmpty()
        val readingTitle = getString(R.string.css_meter_confirm_adapter_item_title).orEmpty()

        // The title puts the OBIS label into the reading title format, or uses the generic OBIS
        // title when there is no label. The subtitle formats the value, converted through its
        // string form to BigDecimal, together with the contract's unit mapped by unitToCubicMeter.
        // Locale.GERMAN fixes number formatting regardless of the device locale.
        var readingInputs = reportProvider.meterReportState.meterNumberInputs?.map {
            PendingReadingViewStateItem(
                type = PendingReadingViewStateItemType.READING,
                title = it.obisLabel?.let { String.format(Locale.GERMAN, readingTitle, it) }
                    ?: obisTypeTitle,
                subtitle = String.format(
                    Locale.GERMAN,
                    readingSubtitle,
                    it.value?.let { value -> BigDecimal(value.toString()) }, reportProvider.meterReportState.selectedContract?.readingUnit?.let { readingUnit ->
                        readingUnit.unitToCubicMeter()
                    }
                )
            )
        }?.toMutableList()

        // The date row is added only when reading rows exist.
        if (readingInputs != null) {
            readingInputs.add(
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.DATE,
                    title = confirmDatePickerTitle,
                    subtitle = ConfirmFragment.CONFIRM_DATE_FORMAT.formatToday(
                        date = reportProvider.meterReportState.readingDate?.let {
                            // The stored reading date is passed to Date as its time value; without
                            // one, the current time is shown.
                            Date(it)
                        } ?: Date()
                    )
                )
            )

        }

        // The subtitle is empty when the reason carries no value.
        reportProvider.meterReportState.implausibilityReason?.let { reason ->
            readingInputs?.add(
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.IMPLAUSIBLE_REASON,
                    title = implausibleReasonTitle,
                    subtitle = reason.value.orEmpty()
                )
            )
        }

        reportProvider.meterReportState.readingReason?.let { reason ->
            readingInputs?.add(
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.READING_REASON,
                    title = readingReasonTitle,
                    subtitle = reason.value.orEmpty()
                )
            )
        }

        // A missing meter input list yields no rows rather than null.
        return readingInputs ?: emptyList()
    }
}
