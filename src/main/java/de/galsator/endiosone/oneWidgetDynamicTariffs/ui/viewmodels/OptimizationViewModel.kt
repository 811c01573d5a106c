/*
 * Loads one day of hourly optimization data from the repository, turns it into bar chart entries
 * and publishes loading, success or error view states through `_localState`. Labels, colors, empty
 * texts and mock settings come from the tile configuration found by `widgetId`, with fixed
 * fallbacks when it is absent. Each `getOptimization` call first emits a loading state and then
 * the result. The first response is retried once for `dataAvailableTo` if it has no bars. The
 * first-month dialog keeps appearing until `firstMonthDismissed` stores a per-contract flag in
 * preferences.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asSuccessOrEmpty
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.viewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.MockConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSet
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSetList
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffInterval
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.toCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getStartAndEndDate
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.todayMillis
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationConsumptionLegend
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationLegendViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationViewState
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OptimizationViewModel(
    private val application: Application,
    private val widgetId: Long,
    private val contractId: String,
    private val contractObjectHash: String,
    private val isFirstMonth: Boolean,
    private val preferences: OnePreferences,
    private val tileDataContainer: TileDataContainer,
    private val repository: DynamicTariffsRepository,
) : StatefulViewModel<OptimizationViewState>(application) {

    /**
     * Resolved on first use and then kept. It is null when no tile data exists for `widgetId`, and
     * then every label falls back to "" and the legend colors to `Color.GREEN` and `Color.RED`.
     */
    private val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DynamicTariffsConfigValues(it) }
    }

    /**
     * When null, the repository is called with mock off and mock case -1.
     */
    private val mockConfig: MockConfig? by lazy {
        tileWidgetConfig?.mockConfig
    }

    /**
     * Holds the last state built by a request, or by a dismissal. `firstMonthDismissed` copies
     * from it, so the dialog is removed without refetching.
     */
    private var optimizationViewState: OptimizationViewState = getLoadingViewState()
    /**
     * Start of the requested day. It dates the loading state and is the date fallback when a
     * response has no bars.
     */
    private var targetMillis = System.currentTimeMillis()

    /**
     * One key per contract. For contract id "42" the key becomes the constant followed by "-42",
     * so dismissing the dialog for one contract leaves others unaffected.
     */
    private val firstMonthKey = "$KEY_SHOW_FIRST_MONTH-$contractId"
    /**
     * True only until the first response has been handled, which limits the empty-data retry to a
     * single attempt.
     */
    private var isFirstRequest = true

    private var optimizationJob: Job? = null

    init {
        // The fetch starts during construction, so the first loading state is emitted without any
        // call from the UI.
        getOptimization(todayMillis)
    }

    fun getOptimization(dateMillis: Long) {
        // Converts any instant into that day's range. Assigning `targetMillis` before launching
        // makes the loading state show the newly requested date.
        val (fromDate, toDate) = dateMillis.getStartAndEndDate(BarChartCalendarType.DAY)
        targetMillis = fromDate
        val body = DynamicTariffRequest(
            interval = DynamicTariffInterval.HOURLY,
            startDate = fromDate,
            endDate = toDate
        )
        optimizationJob?.cancel()
        optimizationJob = viewModelScope.launch {
            // A fresh loading state replaces whatever was shown, so old bars disappear while the
            // request runs.
            _localState.emit(getLoadingViewState().asSuccessOrEmpty().mapToVmState { it })

            // Contract id and object hash are added only to the copy sent to the repository. The
            // local `body` is later read just for its interval.
            when (val result = repository.getOptimization(
                mockConfig?.mock == true, mockConfig?.mockCaseOptimization ?: -1,
                body.copy(id = contractId, objectHash = contractObjectHash)
            )) {
                is DomainResult.Success -> optimizationViewState = handleSuccessResult(result.data, body)
                else -> optimizationViewState = getErrorViewState()
            }
            _localState.emit(optimizationViewState.asSuccessOrEmpty().mapToVmState { it })
            // Set after every completion, not just the first, so a retry can never be triggered by
            // a later date change.
            isFirstRequest = false
        }
    }

    // An empty first result is retried once for the last date that has data.
    private fun handleSuccessResult(data: DynamicTariffsResponse, body: DynamicTariffRequest):
        OptimizationViewState {
        // Example: the first load for today returns no bars and `dataAvailableTo` is yesterday. A
        // new request for yesterday is launched, and the returned loading state keeps the spinner
        // up until that request emits.
        val dateTo = data.dataAvailableTo
        return if (getMappedData(data).isEmpty() && isFirstRequest && dateTo != null) {
            getOptimization(dateTo)
            // Cleared here as well, so the retried response is shown as it is even when it is also
            // empty.
            isFirstRequest = false
            getLoadingViewState()
        } else {
            getSuccessViewState(data, body)
        }
    }

    /**
     * The base for both loading and error states. Paging is disabled, the end timestamp is 0, and
     * the central area only shows the spinner.
     */
    private fun getLoadingViewState(): OptimizationViewState {
        val optimization = tileWidgetConfig?.optimization
        return OptimizationViewState(
            data = listOf(),
            dateViewState = DateViewState(
                startDate = Calendar.getInstance().apply {
                    timeInMillis = targetMillis
                },
                dataAvailableFrom = targetMillis,
                dataAvailableTo = 0L,
                isNextEnabled = false,
                isPreviousEnabled = false
            ),
            dataSumViewState = DataSumViewState(
                headline = optimization?.optimizationLabel ?: ""
            ),
            centralViewState = CentralViewState(
                loading = true
            ),
            legendViewState = OptimizationLegendViewState(
                positiveConsumptionLegend = OptimizationConsumptionLegend(
                    optimization?.optimizationLabelPositive ?: "",
                    tileWidgetConfig?.configColor?.colorPositive ?: Color.GREEN
                ),
                negativeConsumptionLegend = OptimizationConsumptionLegend(
                    optimization?.optimizationLabelNegative ?: "",
                    tileWidgetConfig?.configColor?.colorNegative ?: Color.RED
                )
            ),
            explanationViewState = optimization?.explanationViewState
        )
    }

    private fun getErrorViewState(): OptimizationViewState {
        // Keeps the loading state's date, legend and labels, and swaps only the central area for
        // the error text and image.
        return getLoadingViewState().copy(
            centralViewState = CentralViewState(
                errorText = application.getString(R.string.dynamic_tariffs_error_text),
                errorIcon = R.drawable.ic_dynamic_tariffs_error,
                loading = false
            )
        )
    }

    private fun getSuccessViewState(
        response: DynamicTariffsResponse,
        body: DynamicTariffRequest
    ): OptimizationViewState {
        val granularity = BarChartCalendarType.DAY
        val barChartData = getMappedData(response)
        val optimization = tileWidgetConfig?.optimization

        return OptimizationViewState(
            data = barChartData,
            dateViewState = response.getDateViewState(
                barChartData.firstOrNull()?.timestamp ?: targetMillis,
                barChartData.lastOrNull()?.timestamp ?: targetMillis,
                granularity
            ),
            firstMonthUiState = tileWidgetConfig?.firstMonth?.dialogUiState.takeIf {
                // Shown only for first-month contracts whose preference is still unset (default
                // true) or true. Once dismissed, the preference is false and the dialog state is
                // null.
                isFirstMonth && preferences.getBoolean(firstMonthKey, true)
            },
            dataSumViewState = DataSumViewState(
                headline = optimization?.optimizationLabel ?: "",
                unit = response.unit ?: "",
                dataSum = response.dataSet(body.interval.toCalendarType()).firstOrNull()?.consumption
            ),
            centralViewState = CentralViewState(
                errorText = if (barChartData.isEmpty()) {
                    // The configured empty-state text appears only when there are no bars;
                    // otherwise no empty text is set.
                    tileWidgetConfig?.optimization?.optimizationEmptyState
                } else {
                    null
                },
                errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
                loading = false,
                unit = response.subUnit ?: ""
            ),
            legendViewState = OptimizationLegendViewState(
                positiveConsumptionLegend = OptimizationConsumptionLegend(
                    optimization?.optimizationLabelPositive ?: "",
                    tileWidgetConfig?.configColor?.colorPositive ?: Color.GREEN
                ),
                negativeConsumptionLegend = OptimizationConsumptionLegend(
                    optimization?.optimizationLabelNegative ?: "",
                    tileWidgetConfig?.configColor?.colorNegative ?: Color.RED
                )
            ),
            explanationViewState = tileWidgetConfig?.optimization?.explanationViewState
        )
    }

    /**
     * A null response or a null data set list gives an empty list. Missing consumption becomes 0.0
     * and a missing start time becomes 0L, so such entries still produce a bar.
     */
    private fun getMappedData(response: DynamicTariffsResponse?): List<BarChartData> {
        return response?.dataSetList(BarChartCalendarType.DAY)?.map {
            BarChartData(
                value = it.consumption ?: 0.0,
                timestamp = it.startTime ?: 0L,
                unit = response.subUnit,
                color = when {
                    // Positive is checked before neutral, so an entry flagged both ways gets the
                    // positive color.
                    it.isPositive() -> tileWidgetConfig?.configColor?.colorPositive
                    // Neutral bars use the configured neutral color, else a semi-transparent
                    // version of the theme's solid background color.
                    it.isNeutral() -> tileWidgetConfig?.customColor?.customColorNeutralBars
                        ?: viewGroupBackgroundSolidColor?.toSemiTransparentColor()

                    else -> tileWidgetConfig?.configColor?.colorNegative
                },
                selectedColor = tileWidgetConfig?.customColor?.customColorSelection
            )
        } ?: emptyList()
    }

    /**
     * Persists the dismissal, then re-emits the last built state without its dialog.
     */
    fun firstMonthDismissed() {
        viewModelScope.launch {
            preferences.setBoolean(firstMonthKey, false)
            optimizationViewState = optimizationViewState.copy(firstMonthUiState = null)
            _localState.emit(optimizationViewState.asSuccessOrEmpty().mapToVmState { it })
        }
    }

    companion object {
        @Deprecated(
            """Deprecated because "replaced by user preferences with contract id",
    """
        )
        /**
         * Used only as the prefix of the per-contract key in `firstMonthKey`.
         */
        const val KEY_SHOW_FIRST_MONTH = "dynamic_tariffs_show_first_month_optimization"
    }
}
