/*
 * Loads the widget's addresses from the repository and turns them into a newest-first list of
 * reading history rows, published through the inherited local state. On creation it emits Loading,
 * fetches with the config's mock settings, maps the result to a state and then emits Idle, while
 * the screen view is tracked in parallel. Each row collects one meter's readings that share a
 * date, together with the formatted address, contract label and meter number. goToDetail sends a
 * navigation event carrying the chosen row.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.Address
import de.galsator.oneWidgetCssMeter.data.network.response.CssReading
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.dateToMs
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

class ReadingHistoryViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    analyticsHelper: AnalyticsHelper,
    private val repository: CssMeterRepository,
) : BaseViewModel<List<ReadingHistoryViewState>>(application, widgetId, tileDataContainer) {

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Ablesehistorie"
    }

    init {
        viewModelScope.launch {
            _localState.emit(StatefulViewModel.VmState.Loading())
            // Without config values the coroutine ends after Loading, so neither a result state
            // nor Idle is emitted.
            val widgetConfigData: CssMeterConfigValues = widgetConfigValues ?: return@launch
            val result = repository.getAddresses(
                widgetConfigData.mock,
                widgetConfigData.mockCase,
            )
            // Only the success payload passes through flatMapToReadings; mapToVmState decides the
            // state for other outcomes.
            val newState = result.mapToVmState { response ->
                response.addresses.flatMapToReadings()
            }
            _localState.emit(newState)
            // Observers see the result state as the single emission between Loading and Idle.
            _localState.emit(StatefulViewModel.VmState.Idle())
        }

        // Runs synchronously during init, before the launched load has finished.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    /**
     * The result is sorted by date descending across all addresses, so rows of different meters
     * interleave by date, and rows with equal dates keep their generated order.
     */
    private fun List<Address>.flatMapToReadings(): List<ReadingHistoryViewState> {
        // The address is formatted once and shared by all its rows; a missing format resource
        // yields an empty format and therefore an empty address.
        return flatMap { address ->
            val formattedAddress: String = String.format(
                Locale.GERMAN,
                getString(R.string.css_meter_reading_history_address_format).orEmpty(),
                address.street,
                address.number,
                address.zipCode,
                address.city
            )

            address.contracts.flatMap { contract ->
                contract.meters.flatMap { meter ->
                    meter.obisDataList.flatMap { obisData ->
                        val readings: List<CssReading> = obisData.previousYear + obisData.currentYear
                        // Previous-year readings precede current-year ones and keep that order
                        // within each date group. Values print with three decimals and a German
                        // comma, so "12.5" becomes "12,500", and an unparsable value becomes
                        // "0,000".
                        readings.map { reading ->
                            val value = String.format(
                                Locale.GERMAN,
                                "%.3f",
                                reading.readingValue.toDoubleOrNull() ?: 0.0
                            )

                            // Without a reading unit the bare number is shown; otherwise the
                            // number and unit are put into the value format resource.
                            val formattedValue = contract.readingUnit?.let { readingUnit ->
                                String.format(
                                    Locale.GERMAN,
                                    getString(
                                        R.string.css_meter_reading_history_value_format
                                    ).orEmpty(),
                                    value,
                                    readingUnit
                                )
                            } ?: value

                            ReadingHistoryReading(
                                date = reading.readingDate.dateToMs(),
                                obisNumber = obisData.obisLabel,
                                value = formattedValue
                            )
                        }
                    }.groupBy {
                        // Grouping spans all OBIS entries of one meter, so readings with different
                        // OBIS labels on the same date share a row; groupBy keeps the first-seen
                        // date order.
                        it.date
                    }.map {
                        ReadingHistoryViewState(
                            date = Date(it.key),
                            title = contract.label.orEmpty(),
                            address = formattedAddress,
                            meterNumber = meter.meterNumber,
                            readings = it.value
                        )
                    }
                }
            }
        }.sortedByDescending { it.date.time }
    }

    fun goToDetail(reading: ReadingHistoryViewState) {
        // Sending to the view-event channel can suspend, so it runs inside viewModelScope.
        viewModelScope.launch {
            val action = ReadingHistoryFragmentDirections.readingHistoryToReadingHistoryDetail(
                reading
            )
            _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(action))
        }
    }
}
