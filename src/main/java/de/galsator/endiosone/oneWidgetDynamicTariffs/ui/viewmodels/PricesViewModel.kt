/*
 * Loads dynamic-tariff prices for one contract over a chosen calendar period and publishes them as
 * PricesViewState through _localState. init picks the last configured calendar type and calls
 * getPrices, which emits a loading state and queries the repository. handleSuccessResult either
 * retries once from dataAvailableTo or builds the final state with getSuccessViewState. The
 * activePriceIndex setter later rebuilds the chart and current-price panel for another price
 * group. Period bounds, groups, unit, calendarType, pricesViewState and notificationsEnabled are
 * mutable state shared by these paths, and notification consent is loaded and changed
 * independently of the price requests.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asSuccessOrEmpty
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffNotificationRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request.DynamicTariffRequest
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffNotificationResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.dataSetList
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.PriceGroup
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.SmartMeterData
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.toInterval
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.DAYS_PER_WEEK
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getStartAndEndDate
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.todayMillis
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.isTomorrow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PriceGroupItem
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesCurrentViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * isFirstMonth only enables the first-month dialog; it is shown only while the contract-specific
 * preference under firstMonthKey has not been set to false.
 */
class PricesViewModel(
    private val application: Application,
    private val widgetId: Long,
    private val contractId: String,
    private val contractObjectHash: String,
    private val isFirstMonth: Boolean,
    private val preferences: OnePreferences,
    private val tileDataContainer: TileDataContainer,
    private val repository: DynamicTariffsRepository,
    private val widgetLinkService: OneWidgetLinkService
) : StatefulViewModel<PricesViewState>(application) {

    /**
     * Resolved once, on first access, from the tile data stored for widgetId. When no tile data
     * exists it is null, so every config-driven text, colour and dialog falls back to null or
     * empty.
     */
    private val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DynamicTariffsConfigValues(it) }
    }

    private val mockConfig by lazy { tileWidgetConfig?.mockConfig }
    /**
     * An empty list means no calendar type is configured, which makes init show the empty state
     * without requesting prices.
     */
    private val calendarTypes by lazy { tileWidgetConfig?.prices?.calendarTypes ?: emptyList() }

    /**
     * Both calendars are mutable and are overwritten in place by getPrices. The initial end is
     * seven days from now and only matters until the first request sets real bounds.
     */
    private var startDate: Calendar = Calendar.getInstance().apply { timeInMillis = todayMillis }
    private var endDate: Calendar = Calendar.getInstance().apply { add(Calendar.DATE, DAYS_PER_WEEK) }

    /**
     * Allows exactly one automatic follow-up request when the first response has no groups but
     * reports how far data is available.
     */
    private var isFirstRequest: Boolean = true
    private var priceRequestCount: Int = 0

    private var calendarType: BarChartCalendarType? = null
    private var groups: List<PriceGroup>? = null
    /**
     * Suffixing the contract id makes the first-month dismissal apply per contract, while the
     * price alert key is shared by all contracts.
     */
    private val firstMonthKey: String = "$KEY_SHOW_FIRST_MONTH-$contractId"
    private var unit: String? = null
    private var pricesViewState: PricesViewState
    private var notificationsEnabled: Boolean = false

    /**
     * Read from preferences on every access, so it reflects priceAlertDismissed immediately;
     * defaults to true until dismissed.
     */
    private val showAlert: Boolean
        get() = preferences.getBoolean(KEY_SHOW_PRICE_ALERT, true)

    /**
     * Selecting a group keeps every other part of the current view state and only replaces the
     * group chips, chart data and current-price panel.
     */
    var activePriceIndex: Int = 0
        set(value) {
            field = value

            // If no calendar type is set yet or the index is outside groups, the new index is
            // still stored but nothing is rebuilt or emitted.
            val calendarType = calendarType ?: return
            val group = groups?.getOrNull(value) ?: return

            val chartData = group.dataSetList(calendarType).mappedPriceData(calendarType)
            val isCurrentPriceHighlighted = (group.currentPriceRelativeLevel ?: DynamicTariffRelativePriceLevel.NEUTRAL) != DynamicTariffRelativePriceLevel.NEUTRAL

            // Exactly one chip is marked selected, the one at the new index; chips of groups
            // without prices stay listed and carry pricesAvailable.
            val priceGroupItems = groups?.mapIndexed { index, group ->
                PriceGroupItem(
                    group.label.orEmpty(),
                    index == value,
                    group.pricesAvailable
                )
            } ?: emptyList()

            pricesViewState = pricesViewState.copy(
                groups = priceGroupItems,
                data = chartData,
                currentViewState = pricesViewState.currentViewState.copy(
                    price = group.currentPrice,
                    headline = group.currentPriceLabel.orEmpty(),
                    showEvaluation = isCurrentPriceHighlighted,
                    evaluationText = group.currentPriceRelativeLevel?.getText(tileWidgetConfig?.prices),
                    iconId = group.currentPriceRelativeLevel?.getIconId(),
                    tintColor = group.currentPriceRelativeLevel?.getTintColor(tileWidgetConfig?.configColor)
                )
            )

            // emit is a suspending call, so the update is sent from a coroutine in viewModelScope.
            viewModelScope.launch {
                _localState.emit(pricesViewState.asSuccessOrEmpty().mapToVmState { it })
            }
        }

    init {
        // calendarType is still null here, so this first loading state has no week end date and no
        // tomorrow button.
        pricesViewState = getLoadingViewState(BarChartCalendarType.DAY)

        // The last configured type becomes the initial period. Without one, the empty state is
        // emitted and no price request is made.
        this.calendarType = calendarTypes.lastOrNull()
        calendarType?.let { getPrices(todayMillis, it) }
            ?: viewModelScope.launch {
                pricesViewState = getEmptyViewState(BarChartCalendarType.DAY)
                _localState.emit(pricesViewState.asSuccessOrEmpty().mapToVmState { it })
            }

        // Consent is fetched concurrently with prices and merged into whatever state is current
        // when it arrives.
        getNotificationConsent()
    }

    /**
     * Converts the given date into period bounds for the type and stores them in startDate and
     * endDate. It then emits a loading state, requests the prices and emits either the built state
     * or the error state.
     */
    fun getPrices(dateMillis: Long, type: BarChartCalendarType) {
        this.calendarType = type
        val (startTimeMillis, endTimeMillis) = dateMillis.getStartAndEndDate(type)
        startDate.timeInMillis = startTimeMillis
        endDate.timeInMillis = endTimeMillis

        // The contract fields are added only to the copy sent to the repository. The plain request
        // passed to handleSuccessResult is used there only for its start date.
        val dynamicTariffRequest = DynamicTariffRequest(
            startDate = startTimeMillis,
            endDate = endTimeMillis,
            interval = type.toInterval()
        )

        val requestNumber = ++priceRequestCount
        viewModelScope.launch {
            _localState.emit(getLoadingViewState(type).asSuccessOrEmpty().mapToVmState { it })

            // Mock data is used only when mock is explicitly true. -1 is passed as the case when
            // no mock config exists.
            val mockPricesEnabled = mockConfig?.mock == true
            val casePrices = mockConfig?.mockCasePrices ?: -1
            val requestWithContract = dynamicTariffRequest.copy(
                id = contractId,
                objectHash = contractObjectHash
            )
            val result = repository.getPrices(mockPricesEnabled, casePrices, requestWithContract)
            if (requestNumber != priceRequestCount) return@launch

            // Every result other than Success, whatever its kind, becomes the error state for the
            // requested type.
            pricesViewState = when (result) {
                is DomainResult.Success -> handleSuccessResult(result.data, dynamicTariffRequest)
                else -> getErrorViewState(type)
            }

            _localState.emit(pricesViewState.asSuccessOrEmpty().mapToVmState { it })

            // Cleared only after the first response is handled, so later empty responses show the
            // empty text instead of triggering another retry.
            isFirstRequest = false
        }
    }

    /**
     * dataMissing needs all three conditions: no groups, still the first request, and a known
     * dataAvailableTo. For example, an empty first response with dataAvailableTo set starts
     * getPrices for that date with the same type, and a DAY loading state is emitted until that
     * request finishes.
     */
    private fun handleSuccessResult(data: DynamicTariffsResponse, request: DynamicTariffRequest): PricesViewState {
        val type = calendarType ?: return getEmptyViewState(BarChartCalendarType.DAY)
        val dataMissing = data.groups.isNullOrEmpty() && isFirstRequest && data.dataAvailableTo != null

        // The most recent price is not available for getting the first data set
        // The latest price date is retrieved from the available data. A succeeding request is made
        // with the response data
        return if (dataMissing) {
            // Cleared before the retry starts, so an empty second response cannot loop back into
            // another request.
            isFirstRequest = false
            getPrices(data.dataAvailableTo, type)
            getLoadingViewState(BarChartCalendarType.DAY)
        } else {
            groups = data.groups
            unit = data.subUnit

            // Keeps the selection inside the new group list, e.g. with three groups an index of 5
            // becomes 2. Assigning the property runs its setter.
            if (activePriceIndex > (groups?.lastIndex ?: 0)) activePriceIndex = maxOf(groups?.lastIndex ?: 0, 0)
            // Selects the empty-state text variant used for a period starting tomorrow.
            val isTomorrow = request.startDate.isTomorrow()

            getSuccessViewState(data, isTomorrow, type)
        }
    }

    /**
     * Builds the shell shared by the loading, error and empty states, with no groups or chart. The
     * end date and the tomorrow button depend on the stored calendarType, not on the type
     * argument.
     */
    private fun getLoadingViewState(type: BarChartCalendarType): PricesViewState {

        val dateViewState = (if (calendarType == BarChartCalendarType.WEEK) endDate else null).let { endDate ->
            DateViewState(startDate, endDate, startDate.timeInMillis, 0L, false, false)
        }

        return PricesViewState(
            groups = emptyList(),
            data = emptyList(),
            dateViewState = dateViewState,
            alertViewState = if (showAlert) tileWidgetConfig?.prices?.alertViewState else null,
            currentViewState = PricesCurrentViewState(headline = tileWidgetConfig?.prices?.label.orEmpty(), color = tileWidgetConfig?.prices?.highlightColor),
            centralViewState = CentralViewState(loading = true),
            calendarType = type,
            tabTypes = calendarTypes,
            notificationLabel = tileWidgetConfig?.prices?.pushToggleText.orEmpty(),
            notificationsEnabled = notificationsEnabled,
            tomorrowButtonText = if (calendarType == BarChartCalendarType.DAY) tileWidgetConfig?.prices?.tomorrowButtonText else null,
            websiteViewState = tileWidgetConfig?.prices?.websiteViewState
        )
    }

    private fun getErrorViewState(type: BarChartCalendarType): PricesViewState {
        // Keeps the header, dates and alert of the loading shell and swaps in the error message
        // and icon.
        val loadingViewState = getLoadingViewState(type)
        return loadingViewState.copy(centralViewState = CentralViewState(errorText = application.getString(R.string.dynamic_tariffs_error_text), errorIcon = R.drawable.ic_dynamic_tariffs_error, loading = false))
    }

    private fun getEmptyViewState(type: BarChartCalendarType): PricesViewState {
        // Same shell as loading, but the central area shows the configured empty text instead of a
        // spinner.
        val loadingViewState = getLoadingViewState(type)
        return loadingViewState.copy(centralViewState = CentralViewState(errorText = tileWidgetConfig?.prices?.emptyState, errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart, loading = false))
    }

    private fun getSuccessViewState(response: DynamicTariffsResponse, isTomorrow: Boolean = false, calendarType: BarChartCalendarType): PricesViewState {
        // If the selected group has no prices, the first group with prices is selected instead.
        // With groups [A without prices, B with prices] and index 0, the index becomes 1. If no
        // group has prices, indexOfFirst gives -1 and maxOf turns it into 0.
        groups?.getOrNull(activePriceIndex)?.let {
            if (!it.pricesAvailable) activePriceIndex = maxOf(groups?.indexOfFirst { group -> group.pricesAvailable } ?: 0, 0)
        }
        val activeGroup = groups?.getOrNull(activePriceIndex)
        val chartData = activeGroup?.dataSetList(calendarType)?.mappedPriceData(calendarType) ?: emptyList()
        val relativePriceLevel = activeGroup?.currentPriceRelativeLevel ?: DynamicTariffRelativePriceLevel.NEUTRAL
        val isCurrentPriceHighlighted = relativePriceLevel != DynamicTariffRelativePriceLevel.NEUTRAL

        // The shown range follows the first and last bar timestamps and falls back to the
        // requested period when the chart is empty.
        val startCalendar = chartData.firstOrNull()?.timestamp ?: startDate.timeInMillis
        val endCalendar = chartData.lastOrNull()?.timestamp ?: endDate.timeInMillis

        val priceGroupItems = groups?.mapIndexed { index, group ->
            PriceGroupItem(
                group.label.orEmpty(),
                index == activePriceIndex,
                group.pricesAvailable
            )
        } ?: emptyList()

        return PricesViewState(
            groups = priceGroupItems,
            data = chartData,
            dateViewState = response.getDateViewState(startCalendar, endCalendar, calendarType),
            firstMonthUiState = if (isFirstMonth && preferences.getBoolean(firstMonthKey, true)) tileWidgetConfig?.firstMonth?.dialogUiState else null,
            groupDisabledUiState = tileWidgetConfig?.prices?.groupDisabledUiState,
            alertViewState = if (showAlert) tileWidgetConfig?.prices?.alertViewState else null,
            currentViewState = PricesCurrentViewState(
                price = activeGroup?.currentPrice,
                headline = activeGroup?.currentPriceLabel.orEmpty(),
                color = tileWidgetConfig?.prices?.highlightColor,
                unit = response.unit.orEmpty(),
                showEvaluation = isCurrentPriceHighlighted,
                evaluationText = relativePriceLevel.getText(tileWidgetConfig?.prices),
                iconId = relativePriceLevel.getIconId(),
                tintColor = relativePriceLevel.getTintColor(tileWidgetConfig?.configColor)
            ),
            centralViewState = CentralViewState(
                errorText = tileWidgetConfig?.prices?.getEmptyText(isTomorrow).takeIf { chartData.isEmpty() },
                errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
                loading = false,
                unit = response.subUnit.orEmpty()
            ),
            calendarType = calendarType,
            tabTypes = calendarTypes,
            notificationLabel = tileWidgetConfig?.prices?.pushToggleText.orEmpty(),
            notificationsEnabled = notificationsEnabled,
            tomorrowButtonText = if (calendarType == BarChartCalendarType.DAY) tileWidgetConfig?.prices?.tomorrowButtonText else null,
            websiteViewState = tileWidgetConfig?.prices?.websiteViewState
        )
    }

    /**
     * A missing price becomes 0.0 and a missing start time becomes 0L. The current slot uses the
     * highlight colour, and the other slots use the custom bar colour.
     */
    private fun List<SmartMeterData>.mappedPriceData(calendarType: BarChartCalendarType): List<BarChartData> {
        return map {
            BarChartData(
                value = it.price ?: 0.0,
                timestamp = it.startTime ?: 0L,
                color = if (it.current) tileWidgetConfig?.prices?.highlightColor else tileWidgetConfig?.customColor?.customColorBars,
                selectedColor = tileWidgetConfig?.customColor?.customColorSelection,
                unit = unit
            ).also { data ->
                if (calendarType != BarChartCalendarType.DAY) {
                    // Only week or longer periods get an average tooltip, formatted with German
                    // decimals. For example, a value of 0.2567 with unit u gives "Ø 0,26 u". The
                    // unit is the response's subUnit stored in handleSuccessResult.
                    data.tooltipText = String.format(Locale.GERMAN, "Ø %.2f %s", data.value, data.unit)
                }
            }
        }
    }

    /**
     * Returns null when no widget config exists. Otherwise activate chooses the enable texts and
     * button, and false chooses the disable ones.
     */
    fun getNotificationUiState(activate: Boolean): DialogUiState? {
        return tileWidgetConfig?.prices?.let {
            if (activate) {
                DialogUiState(
                    title = it.pushActivationHeadline,
                    description = it.pushActivationDescription,
                    buttonTextResId = R.string.dynamic_tariffs_notification_enable
                )
            } else {
                DialogUiState(
                    title = it.pushDeactivationHeadline,
                    description = it.pushDeactivationDescription,
                    buttonTextResId = R.string.dynamic_tariffs_notification_disable
                )
            }
        }
    }

    /**
     * Persisting false hides the alert in all later states, because the loading and success
     * builders check showAlert.
     */
    fun priceAlertDismissed() {
        viewModelScope.launch {
            preferences.setBoolean(KEY_SHOW_PRICE_ALERT, false)
            pricesViewState = pricesViewState.copy(alertViewState = null)
            _localState.emit(pricesViewState.asSuccessOrEmpty().mapToVmState { it })
        }
    }

    fun firstMonthDismissed() {
        viewModelScope.launch {
            // Only this contract's key is cleared, so other contracts can still show their
            // first-month dialog.
            preferences.setBoolean(firstMonthKey, false)
            pricesViewState = pricesViewState.copy(firstMonthUiState = null)
            _localState.emit(pricesViewState.asSuccessOrEmpty().mapToVmState { it })
        }
    }

    fun goToUrl(url: String) {
        // Opens the URL as a web destination through the link service, with source Other.
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url)
            )
        )
    }

    /**
     * Any failed result or missing consentValue counts as not enabled.
     */
    private fun getNotificationConsent() {
        viewModelScope.launch {
            val response = repository.getNotificationConsent()
            notificationsEnabled =
                (response as? DomainResult.Success<DynamicTariffNotificationResponse>)?.data?.consentValue ?: false

            // The stored state and the emitted copy carry the flag. States built later pick it up
            // from notificationsEnabled.
            pricesViewState = pricesViewState.copy(notificationsEnabled = notificationsEnabled)
            _localState.emit(
                pricesViewState.copy(notificationsEnabled = notificationsEnabled).asSuccessOrEmpty().mapToVmState { it }
            )
        }
    }

    /**
     * The toggle changes optimistically first and is then corrected by the repository answer.
     */
    fun setNotificationConsent(consentGiven: Boolean) {
        viewModelScope.launch {
            _localState.emit(
                pricesViewState.copy(notificationsEnabled = consentGiven).asSuccessOrEmpty().mapToVmState { it }
            )

            val request = DynamicTariffNotificationRequest(consentGiven)
            val response = repository.setNotificationConsent(request)
            // Turning consent off always ends as false, whatever the repository returns. Turning
            // it on sticks only when the call reports success.
            notificationsEnabled = consentGiven && response
            pricesViewState = pricesViewState.copy(notificationsEnabled = notificationsEnabled)

            _localState.emit(
                pricesViewState.copy(
                    notificationsEnabled = notificationsEnabled,
                    notificationErrorStringId = if (consentGiven && !response) {
                        de.galsator.endiosone.foundation.fragment.R.string.message_generic_error
                    } else {
                        null
                    }
                ).asSuccessOrEmpty().mapToVmState { it }
            )
        }
    }

    /**
     * Preference keys for the price alert and the first-month dialog. The first-month key is
     * combined with the contract id before use.
     */
    private companion object {
        @Deprecated("to be removed")
        const val KEY_SHOW_FIRST_MONTH: String = "dynamic_tariffs_show_first_month_prices"

        @Deprecated("to be removed")
        const val KEY_SHOW_PRICE_ALERT: String = "dynamic_tariffs_show_price_alert"
    }
}
