/*
 * Loads cost data for one contract over a calendar period and publishes it as a CostsViewState
 * through _localState. On creation, init either requests today's period for the last configured
 * calendar type or, when no types are configured, emits an empty YEAR state without any request.
 * getCosts works out the date range, stores its start in targetMillis, emits a loading state and
 * then a success or error state built from the repository result. Error and empty states copy the
 * loading state and swap only the central view state, so dates, labels and buttons stay the same
 * across them. goToUrl and goToInvoices pass navigation to widgetLinkService.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asSuccessOrEmpty
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.MockConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSet
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSetList
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.toInterval
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getStartAndEndDate
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.todayMillis
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CostsButtonViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CostsViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * widgetId is used both to find the tile configuration and as the navigation source, while
 * contractId and contractObjectHash are added to every cost request.
 */
class CostsViewModel(
    private val application: Application,
    private val widgetId: Long,
    private val contractId: String,
    private val contractObjectHash: String,
    private val tileDataContainer: TileDataContainer,
    private val repository: DynamicTariffsRepository,
    private val widgetLinkService: OneWidgetLinkService
) : StatefulViewModel<CostsViewState>(application) {

    /**
     * INVOICES_WIDGET_TYPE is matched against the available deeplink destinations to decide
     * whether the invoice button is shown, and it is also the target of goToInvoices.
     */
    private companion object {
        @Deprecated("redesign: INVOICES widget navigation against old/new architecture")
        const val INVOICES_WIDGET_TYPE = "one_widget_css_invoice"
    }

    /**
     * Parsed once, on first use; it is null when the container holds no tile data for widgetId,
     * and then every label drawn from it falls back to an empty string or null.
     */
    private val tileWidgetConfig: DynamicTariffsConfigValues? by lazy {
        tileDataContainer
            .findTileData(widgetId)
            ?.let(::DynamicTariffsConfigValues)
    }

    /**
     * The order of this list matters: its last entry becomes the initial calendar type in init.
     */
    private val calendarTypes: List<BarChartCalendarType> by lazy {
        tileWidgetConfig?.costs?.calendarTypes ?: emptyList()
    }

    private val mockConfig: MockConfig? by lazy {
        tileWidgetConfig?.mockConfig
    }

    /**
     * Holds the start of the range most recently requested; the loading state's displayed date and
     * the fallback range in the success state both read it.
     */
    private var targetMillis: Long = System.currentTimeMillis()

    /**
     * Read once when the view model is built and used only for YEAR tooltips in mappedData.
     */
    private val tooltipFormat = application.getString(R.string.dynamic_tariffs_costs_tooltip_format)

    private var calendarType: BarChartCalendarType? = null

    private var costsJob: Job? = null

    init {
        // Picks the last configured type; with an empty list calendarType stays null and the else
        // branch below runs.
        calendarType = calendarTypes.lastOrNull() ?: calendarType
        // With no calendar type configured, no network call is made and the screen shows the empty
        // state for YEAR.
        calendarType?.let { getCosts(todayMillis, it) } ?: viewModelScope.launch {
            _localState.emit(getEmptyViewState(BarChartCalendarType.YEAR).asSuccessOrEmpty().mapToVmState { it })
        }
    }

    fun getCosts(
        dateMillis: Long,
        type: BarChartCalendarType
    ) {
        // Remembers the type most recently requested, replacing the one chosen in init.
        this.calendarType = type

        val (startDate, endDate) = dateMillis.getStartAndEndDate(
            type
        )

        // Set before the coroutine starts so that the loading state built inside it already shows
        // the new period.
        targetMillis = startDate

        val request = DynamicTariffRequest(
            startDate = startDate,
            endDate = endDate,
            interval = type.toInterval()
        )

        costsJob?.cancel()
        costsJob = viewModelScope.launch {
            // The loading state is emitted first, so the UI shows the spinner with navigation
            // disabled while the request runs.
            _localState.emit(getLoadingViewState(type).asSuccessOrEmpty().mapToVmState { it })

            val isMockConfigActive = mockConfig?.mock ?: false
            // Without a mock config, mocking is off and the mock case is -1.
            val mockCase = mockConfig?.mockCaseCosts ?: -1

            // copy keeps the range and interval from the request above and only adds the contract
            // id and hash.
            val result = repository.getCosts(
                mock = isMockConfigActive,
                mockCase = mockCase,
                request = request.copy(id = contractId, objectHash = contractObjectHash)
            )

            // Every result that is not Success, including an empty one, becomes the error state.
            val viewState = when (result) {
                is DomainResult.Success -> getSuccessViewState(
                    result.data,
                    type
                )

                else -> {
                    getErrorViewState(type)
                }
            }

            _localState.emit(viewState.asSuccessOrEmpty().mapToVmState { it })
        }
    }

    private fun getLoadingViewState(calendarType: BarChartCalendarType): CostsViewState {
        val data = listOf<BarChartData>()
        // The displayed date is the start of the requested range, taken from targetMillis.
        val displayDate = Calendar.getInstance().apply { timeInMillis = this@CostsViewModel.targetMillis }
        // While loading, endDate is 0 and date navigation is turned off until a result arrives.
        val dateState = DateViewState(
            startDate = displayDate,
            dataAvailableFrom = targetMillis,
            dataAvailableTo = 0,
            isPreviousEnabled = false,
            isNextEnabled = false
        )
        val dataSumState = DataSumViewState(
            headline = tileWidgetConfig?.costs?.costsLabel ?: ""
        )
        val centralState = CentralViewState(
            loading = true
        )
        val websiteState = tileWidgetConfig?.costs?.getWebsiteViewState()
        // The invoice button is shown only if at least one deeplink destination has the invoices
        // widget type.
        val costsButtonState = CostsButtonViewState(
            text = tileWidgetConfig?.costs?.costsInvoiceDeeplinkText ?: "",
            showButton = widgetLinkService.getWidgetDeeplinkDestinations().any { it.widgetType == INVOICES_WIDGET_TYPE }
        )

        return CostsViewState(
            data = data,
            dateViewState = dateState,
            calendarType = calendarType,
            tabTypes = calendarTypes,
            dataSumViewState = dataSumState,
            centralViewState = centralState,
            websiteViewState = websiteState,
            buttonViewState = costsButtonState
        )
    }

    /**
     * Starts from the loading state and replaces only the central part with the error text and
     * icon, which also hides the spinner.
     */
    private fun getErrorViewState(calendarType: BarChartCalendarType): CostsViewState {
        val loadingViewState = getLoadingViewState(calendarType)

        val centralState = CentralViewState(
            errorText = application.getString(R.string.dynamic_tariffs_error_text),
            errorIcon = R.drawable.ic_dynamic_tariffs_error,
            loading = false
        )

        return loadingViewState.copy(
            centralViewState = centralState
        )
    }

    /**
     * Same construction as the error state, but the central text comes from the configured
     * empty-state text and may be null.
     */
    private fun getEmptyViewState(calendarType: BarChartCalendarType): CostsViewState {
        val loadingViewState = getLoadingViewState(calendarType)

        val centralState = CentralViewState(
            errorText = tileWidgetConfig?.costs?.costsEmptyState,
            errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
            loading = false
        )

        return loadingViewState.copy(
            centralViewState = centralState
        )
    }

    private fun getSuccessViewState(
        response: DynamicTariffsResponse,
        calendarType: BarChartCalendarType
    ): CostsViewState {
        val chartDataMapped = mappedData(response, calendarType)

        // The range shown comes from the first and last bar timestamps; for bars at t1, t2 and t3
        // the state gets start t1 and end t3, and with no bars both fall back to targetMillis.
        val startDate = chartDataMapped.firstOrNull()?.timestamp ?: targetMillis
        val endDate = chartDataMapped.lastOrNull()?.timestamp ?: targetMillis
        val dateState = response.getDateViewState(
            startDate = startDate,
            endDate = endDate,
            calendarType = calendarType
        )

        // The sum is the cost of the first entry of the data set for this calendar type, or null
        // when that set is empty.
        val dataSumState = DataSumViewState(
            headline = tileWidgetConfig?.costs?.costsLabel ?: "",
            unit = response.unit ?: "",
            dataSum = response.dataSet(calendarType).firstOrNull()?.cost
        )

        // The empty-state text appears only when there are no bars; otherwise null leaves the
        // chart visible.
        val centralState = CentralViewState(
            errorText = if (chartDataMapped.isEmpty()) tileWidgetConfig?.costs?.costsEmptyState else null,
            errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
            loading = false,
            unit = response.subUnit ?: ""
        )

        val website = tileWidgetConfig?.costs?.getWebsiteViewState()
        val costsButtonState = CostsButtonViewState(
            text = tileWidgetConfig?.costs?.costsInvoiceDeeplinkText ?: "",
            showButton = widgetLinkService.getWidgetDeeplinkDestinations().any { it.widgetType == INVOICES_WIDGET_TYPE }
        )

        return CostsViewState(
            data = chartDataMapped,
            dateViewState = dateState,
            calendarType = calendarType,
            tabTypes = calendarTypes,
            dataSumViewState = dataSumState,
            centralViewState = centralState,
            websiteViewState = website,
            buttonViewState = costsButtonState
        )
    }

    private fun mappedData(
        response: DynamicTariffsResponse?,
        calendarType: BarChartCalendarType
    ): List<BarChartData> {
        // Each data entry becomes one bar, with a missing cost shown as 0.0 and a missing start
        // time as 0L; a null response or data set list gives an empty chart.
        return response?.dataSetList(calendarType)?.map { data ->
            val mappedValue = BarChartData(
                value = data.cost ?: 0.0,
                timestamp = data.startTime ?: 0L,
                color = tileWidgetConfig?.customColor?.customColorBars,
                selectedColor = tileWidgetConfig?.customColor?.customColorSelection,
                unit = response.subUnit
            )

            // Only YEAR bars get a tooltip. Locale.GERMAN makes number placeholders in the format
            // use German separators, such as a comma for the decimal point.
            if (calendarType == BarChartCalendarType.YEAR) {
                val tooltipText = String.format(
                    Locale.GERMAN,
                    tooltipFormat,
                    data.billingRange,
                    data.cost,
                    response.unit,
                    data.averageCost,
                    data.averageCostUnit
                )

                // apply sets the tooltip on the bar just built and returns that same bar.
                mappedValue.apply { this.tooltipText = tooltipText }
            } else mappedValue
        } ?: listOf()
    }

    /**
     * Opens the given URL as a web destination, with Other as the source instead of this widget.
     */
    fun goToUrl(url: String) {
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url = url)
            )
        )
    }

    /**
     * Navigates from this widget to the invoices widget type with a null target id.
     */
    fun goToInvoices() {
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Widget(widgetId, "one_widget_css_dynt"),
                destination = OneWidgetLinkService.Destination.Widget(null, INVOICES_WIDGET_TYPE)
            )
        )
    }
}
