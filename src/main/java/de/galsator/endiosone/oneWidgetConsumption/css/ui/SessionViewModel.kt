/*
 * Holds the session state that the consumption screens of one widget share. The delivery-address
 * tree is loaded through the use case and exposed as LiveData, while the selection is kept only as
 * meter id, contract id and contract number. Every "selected" and "single" value is a getter that
 * is worked out again on each read from the current list, so it follows any change to the list or
 * the ids. The patched list is the one last loaded with comparison answers, matched to the
 * selection by id. The selection getters return null until loadDeliveryAddressList has stored a
 * list, the patched ones until a comparison load has.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetConsumption.css.configs.ConsumptionCssConfigValues
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssContract
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssDeliveryAddress
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssMeter
import de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases.GetConsumptionDeliverAddressListUseCase
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.calculateHistoryItemList
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionViewModel(
    val app: Application,
    tileDataContainer: TileDataContainer,
    val widgetId: Long,
    private val analyticsHelper: AnalyticsHelper,
    private val getConsumptionDeliverAddressListUseCase: GetConsumptionDeliverAddressListUseCase,
) : StatefulViewModel<Unit>(app) {
    /**
     * Built on first read from the tile data for widgetId and cached from then on. It is null when
     * no tile data exists, and then loadDeliveryAddressList only toggles progress.
     */
    val cssConfigValues: ConsumptionCssConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let(::ConsumptionCssConfigValues)
    }

    /**
     * Set by callers and never checked against the list. A stale or unknown id just makes the
     * matching getters return null.
     */
    var selectedMeterId: String? = null
    var selectedContractId: String? = null
    var selectedContractNumber: String? = null

    private val localDeliveryAddressList = MutableLiveData<List<ConsumptionCssDeliveryAddress>>()
    private val patchedLocalDeliveryAddressList = MutableLiveData<List<ConsumptionCssDeliveryAddress>>()

    /**
     * The checks chain, so one address holding two contracts gives a single address but no single
     * contract. In that case isSingleMeter is false as well.
     */
    private val singleDeliveryAddress get() = getDeliverListLiveData().value?.getSingleListItem()
    private val singleContract get() = singleDeliveryAddress?.contracts?.getSingleListItem()
    private val singleMeter get() = singleContract?.meters?.getSingleListItem()

    /**
     * False while no list has been loaded, because a null size never equals 1.
     */
    val isSingleDeliveryAddress get() = getDeliverListLiveData().value?.size == 1
    val isSingleContract get() = singleContract != null
    val isSingleMeter get() = singleMeter != null

    // Id of the delivery address that holds the selected contract
    private val selectedDeliveryAddressId
        get() = localDeliveryAddressList.value
            ?.find { it.contracts.any { it.id == selectedContractId && it.contractNumber == selectedContractNumber } }
            ?.id

    private val selectedDeliveryAddress get() = localDeliveryAddressList.value?.find { it.id == selectedDeliveryAddressId }
    /**
     * Both the id and the number must match, which tells apart contracts that share an id across
     * addresses.
     */
    val selectedContract: ConsumptionCssContract?
        get() = localDeliveryAddressList.value?.flatMap { it.contracts }?.find {
            it.id == selectedContractId && it.contractNumber == selectedContractNumber
        }

    val selectedMeter: ConsumptionCssMeter? get() = selectedContract?.meters?.find { it.id == selectedMeterId }

    // Counterparts of the current selection in the patched address list
    private val selectedPatchedDeliveryAddress get() = patchedLocalDeliveryAddressList.value?.find { it.id == selectedDeliveryAddress?.id }
    val selectedPatchedContract get() = selectedPatchedDeliveryAddress?.contracts?.find { it.id == selectedContract?.id }
    val selectedPatchedMeter get() = selectedPatchedContract?.meters?.find { it.id == selectedMeter?.id }

    // The only element of the list, or null if the list does not hold exactly one
    private fun <T> List<T>.getSingleListItem() = firstOrNull().takeIf { size == 1 }

    fun getDeliverListLiveData(): LiveData<List<ConsumptionCssDeliveryAddress>> {
        return localDeliveryAddressList
    }

    val meterReadingHistoryList: List<MeterReadingHistoryModel>
        get() {
            // The contract's readingUnit is written onto the meter object itself on every read,
            // before the history is calculated.
            val meter = selectedMeter ?: return listOf()
            meter.readingUnit = selectedContract?.getReadingUnit()
            // Single-type meters combine current-year and previous-year data. Other meters get
            // their night items appended after their day items.
            val historyItemList = if (meter.isSingleType()) {
                meter.getObisData()?.run {
                    (currentYearList + previousYearList)?.calculateHistoryItemList(meter)
                } ?: listOf()
            } else {
                meter.getObisDataDayList().calculateHistoryItemList(meter) +
                        meter.getObisDataNightList().calculateHistoryItemList(meter)
            }
            return historyItemList.orEmpty()
        }

    fun loadDeliveryAddressList(
        comparisonModel: ComparisonModel? = null,
        actionOnSuccess: (() -> Unit)? = null,
    ) {
        // Progress is switched on before the request and off after it, including when the config
        // is null or the request fails.
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            cssConfigValues?.let {
                // The use case runs on the IO dispatcher. Its result is handled back in
                // viewModelScope, which runs on the main thread.
                when (val result = withContext(Dispatchers.IO) {
                    getConsumptionDeliverAddressListUseCase.run(it, comparisonModel)
                }) {
                    is DomainResult.Success -> {
                        localDeliveryAddressList.value = result.data
                        if (comparisonModel != null) patchedLocalDeliveryAddressList.value = result.data
                        actionOnSuccess?.invoke()
                    }

                    is DomainResult.Empty -> result.data?.let { localDeliveryAddressList.value = it }
                    else -> localViewEvents.value = ViewEvent.Action(result.mapToState {})
                }
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * Callers name the event first, but the helper receives the type first.
     */
    fun trackEvent(
        name: String? = null,
        detail: String? = null,
        eventType: EventType,
    ) = analyticsHelper.trackEvent(eventType, name, detail)
}
