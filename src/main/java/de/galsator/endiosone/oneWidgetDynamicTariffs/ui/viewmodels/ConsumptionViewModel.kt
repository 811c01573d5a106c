/*
 * Loads smart-meter consumption for one tile and turns it into the view states a bar chart screen
 * shows. `init` picks a default calendar type from the tile config and calls `getConsumption`; if
 * no type is configured, it emits an empty state without making a request. `getConsumption`
 * rewrites the shared `calendarType`, `startDate` and `endDate`, emits a loading state, queries
 * the repository, and then emits a success, error or empty state. All state builders read those
 * shared fields, so they must be set before any state is built. On the first request only, an
 * empty result that reports `dataAvailableTo` triggers one automatic re-request at that date.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asSuccessOrEmpty
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.SmartMeterListData
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSet
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSetList
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.toInterval
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.DAYS_PER_WEEK
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getStartAndEndDate
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.todayMillis
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.ConsumptionViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsumptionViewModel(
    private val application: Application,
    private val widgetId: Long,
    private val contractId: String,
    private val contractObjectHash: String,
    private val tileDataContainer: TileDataContainer,
    private val repository: DynamicTariffsRepository,
) : StatefulViewModel<ConsumptionViewState>(application) {

    // Provide tile configuration
    private val tileWidgetConfig by lazy {
        // Config exists only when tile data is found for `widgetId`. When it is null, every value
        // derived from it falls back: an empty type list, empty strings or null colours and texts.
        tileDataContainer.findTileData(widgetId = widgetId)?.let { tileData ->
            DynamicTariffsConfigValues(
                tileData = tileData,
            )
        }
    }

    private val mockConfig by lazy { tileWidgetConfig?.mockConfig }

    // Provide different calendar types selection
    private val calendarTypes by lazy {
        // The order of this list matters, because `init` uses its last element as the default
        // type.
        tileWidgetConfig?.consumption?.calendarTypes ?: emptyList()
    }

    /**
     * Both calendars start from the current moment, but `startDate` is moved to `todayMillis` and
     * `endDate` is moved seven days ahead. `getConsumption` later changes them in place, and the
     * loading and success states read them for the date picker and for fallback bounds.
     */
    private var startDate = Calendar.getInstance().apply { timeInMillis = todayMillis }
    private var endDate = Calendar.getInstance().apply { add(Calendar.DATE, DAYS_PER_WEEK) }

    /**
     * Permits the single automatic retry in `handleSuccessResult`; it becomes false once the first
     * response has been handled.
     */
    private var isFirstRequest = true

    private var calendarType: BarChartCalendarType? = null

    private var consumptionJob: Job? = null

    init {
        // `calendarType` is still null at this point, so an empty config list leaves it null and
        // sends control to the empty-state branch below.
        calendarType = calendarTypes.lastOrNull() ?: calendarType
        calendarType?.let {
            getConsumption(
                dateMillis = todayMillis,
                type = it,
            )
        } ?: viewModelScope.launch {
            getEmptyViewState(
                calendarType = BarChartCalendarType.DAY,
            ).let { _localState.emit(it.asSuccessOrEmpty().mapToVmState { it }) }
        }
    }

    fun getConsumption(
        dateMillis: Long,
        type: BarChartCalendarType,
    ) {
        // Stored before launching so that `handleSuccessResult` and the `WEEK` check in
        // `getLoadingViewState` see the newly chosen type.
        this.calendarType = type
        // `getStartAndEndDate` computes the range that the chosen type covers around `dateMillis`;
        // the same millis go both into the shared calendars and into the request.
        val (startDate, endDate) = dateMillis.getStartAndEndDate(type)

        this.startDate.timeInMillis = startDate
        this.endDate.timeInMillis = endDate

        val tariffRequestData = DynamicTariffRequest(
            startDate = startDate,
            endDate = endDate,
            interval = type.toInterval(),
        )

        consumptionJob?.cancel()
        consumptionJob = viewModelScope.launch {
            // The loading state is emitted before the suspending repository call, so a spinner is
            // visible while the request runs.
            getLoadingViewState(calendarType = type).let {
                _localState.emit(it.asSuccessOrEmpty().mapToVmState { it })
            }
            // Without a mock config, the request is made with mock disabled and a mock case of -1.
            // The contract identifiers are copied into the request here rather than set when it is
            // built.
            repository.getConsumption(
                mock = mockConfig?.mock ?: false,
                mockCase = mockConfig?.mockCaseConsumption ?: -1,
                tariffRequestData.copy(
                    id = contractId,
                    objectHash = contractObjectHash,
                ),
            ).let { result ->
                (
                    if (result is DomainResult.Success<*>) {
                        // Any success is treated as holding a `DynamicTariffsResponse`; every
                        // non-success result becomes the error state.
                        handleSuccessResult(result.data as DynamicTariffsResponse)
                    } else {
                        getErrorViewState(calendarType = type)
                    }
                    )
                    .let { _localState.emit(it.asSuccessOrEmpty().mapToVmState { it }) }
                isFirstRequest = false
            }
        }
    }

    /**
     * A first response that has no bars but does have `dataAvailableTo` is not shown. Instead, a
     * new request for the range around that date starts, and a loading state is returned in the
     * meantime. For example, if the current week is empty and `dataAvailableTo` falls in an
     * earlier week, that earlier week gets loaded. A null `calendarType` yields the empty state.
     */
    private fun handleSuccessResult(data: DynamicTariffsResponse): ConsumptionViewState = calendarType?.let { calendarType ->
        data.takeIf {
            it.mappedData(calendarType = calendarType).isEmpty() && isFirstRequest && it.dataAvailableTo != null
        }?.let {
            getConsumption(
                dateMillis = it.dataAvailableTo!!,
                type = calendarType,
            )
            // Cleared before the nested request's response can arrive, so the nested handler fails
            // the `isFirstRequest` check. This limits the retry to one.
            isFirstRequest = false
            getLoadingViewState(calendarType = calendarType)
        } ?: getSuccessViewState(data, calendarType)
    } ?: getEmptyViewState(calendarType = BarChartCalendarType.DAY)

    /**
     * Base state with no bars and a spinner; the error and empty states copy it and replace only
     * `centralState`. The end date is shown only when the stored type is `WEEK`, and the earliest
     * selectable date is the current `startDate`.
     */
    private fun getLoadingViewState(calendarType: BarChartCalendarType): ConsumptionViewState {
        val mappedData: List<BarChartData> = emptyList()
        val dateViewState = DateViewState(
            startDate = startDate,
            endDate = if (this.calendarType == BarChartCalendarType.WEEK) endDate else null,
            dataAvailableFrom = startDate.timeInMillis,
            dataAvailableTo = 0L,
            isPreviousEnabled = false,
            isNextEnabled = false,
        )
        val calendarTypes: List<BarChartCalendarType> = calendarTypes
        val dataSumState = DataSumViewState(
            headline = tileWidgetConfig?.consumption?.consumptionLabel ?: "",
        )

        val centralState = CentralViewState(
            loading = true,
        )
        val consumptionAverageToggleText = tileWidgetConfig?.consumption?.consumptionAvarageToggleText ?: ""

        return ConsumptionViewState(
            data = mappedData,
            dateViewState = dateViewState,
            calendarType = calendarType,
            tabTypes = calendarTypes,
            dataSumViewState = dataSumState,
            centralViewState = centralState,
            checkBoxLabel = consumptionAverageToggleText,
        )
    }

    /**
     * Uses a fixed string resource and the error icon, and turns the spinner off.
     */
    private fun getErrorViewState(calendarType: BarChartCalendarType): ConsumptionViewState = getLoadingViewState(calendarType = calendarType).copy(
        centralViewState = CentralViewState(
            errorText = application.getString(R.string.dynamic_tariffs_error_text),
            errorIcon = R.drawable.ic_dynamic_tariffs_error,
            loading = false,
        ),
    )

    /**
     * Uses the configured empty-state text (possibly null) and the bar-chart icon, and turns the
     * spinner off.
     */
    private fun getEmptyViewState(calendarType: BarChartCalendarType): ConsumptionViewState = getLoadingViewState(calendarType).copy(
        centralViewState = CentralViewState(
            errorText = tileWidgetConfig?.consumption?.consumptionEmptyState,
            errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
            loading = false,
        ),
    )

    private fun getSuccessViewState(
        response: DynamicTariffsResponse,
        calendarType: BarChartCalendarType,
    ): ConsumptionViewState {
        val mappedData = response.mappedData(calendarType = calendarType)
        // The date range follows the first and last bar. When there are no bars, it falls back to
        // the range the request was made for.
        val startTimestamp = mappedData.firstOrNull()?.timestamp ?: startDate.timeInMillis
        val endTimestamp = mappedData.lastOrNull()?.timestamp ?: endDate.timeInMillis
        val config = tileWidgetConfig?.consumption
        // The average, like the total consumption below, is taken from the first data set returned
        // for this calendar type; it is null when no data set exists.
        val consumptionAverage = (response as SmartMeterListData).dataSet(calendarType).firstOrNull()?.averageConsumption
        val dateViewState = response.getDateViewState(
            startDate = startTimestamp,
            endDate = endTimestamp,
            calendarType = calendarType,
        )
        val dataSumState = DataSumViewState(
            headline = config?.consumptionLabel ?: "",
            unit = response.unit ?: "",
            dataSum = response.dataSet(calendarType = calendarType).firstOrNull()?.consumption,
        )
        val calendarTypes: List<BarChartCalendarType> = calendarTypes
        // Show configured empty state text
        val centralStateText = config?.consumptionEmptyState?.takeIf { mappedData.isEmpty() }
        // The message text is non-null only when there are no bars, so a populated chart shows no
        // overlay text.
        val centralState = CentralViewState(
            errorText = centralStateText,
            errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
            loading = false,
            unit = response.subUnit ?: "",
            averageColor = config?.consumptionAvarageColor,
        )
        val consumptionAverageToggleText = config?.consumptionAvarageToggleText ?: ""
        return ConsumptionViewState(
            data = mappedData,
            average = consumptionAverage,
            dateViewState = dateViewState,
            calendarType = calendarType,
            tabTypes = calendarTypes,
            dataSumViewState = dataSumState,
            centralViewState = centralState,
            checkBoxLabel = consumptionAverageToggleText,
        )
    }

    /**
     * Maps each data set to a bar. A null consumption becomes 0.0 and a null start time becomes
     * 0L. A null response or a null data-set list yields an empty list, which is what the retry
     * and empty checks rely on. Bar and selection colours come from the tile's custom colour
     * config.
     */
    private fun DynamicTariffsResponse?.mappedData(calendarType: BarChartCalendarType) = (this as SmartMeterListData?)?.dataSetList(calendarType = calendarType)?.map { calendarData ->
        BarChartData(
            value = calendarData.consumption ?: 0.0,
            timestamp = calendarData.startTime ?: 0L,
            unit = this?.subUnit,
            color = tileWidgetConfig?.customColor?.customColorBars,
            selectedColor = tileWidgetConfig?.customColor?.customColorSelection,
        )
    } ?: emptyList()
}
