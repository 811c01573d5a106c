/*
 * Backs a manual-entry screen for a subsidized consumption limit tied to the meter currently
 * chosen in the selection provider. Reads and writes go through the repository's local storage,
 * keyed by the selected meter number and the OBIS number of that meter's first OBIS entry. A write
 * then triggers an upload, and a successful response replaces the provider's delivery addresses.
 * Progress and navigation reach the UI as view events, while a failed upload is posted as state.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.subsidizedConsumptionLimit

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.SubsidizedConsumptionLimitManualEntryConfigsValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.ContractsByAddressesResponse
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository.EpcRepository

import kotlinx.coroutines.launch

class SubsidizedConsumptionLimitManualEntryViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    private val epcRepository: EpcRepository,
    private val selectionProvider: SelectionProvider
) : StatefulViewModel<ContractsByAddressesResponse>(app) {

    /**
     * Null when no tile data is stored for widgetId; it is evaluated once, on first access.
     */
    val cssConfigValues: SubsidizedConsumptionLimitManualEntryConfigsValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            EpcConfigValues(it).subsidizedConsumptionLimitManualEntryConfigsValues
        }
    }

    /**
     * Either key is null when no meter or OBIS entry is selected, and the repository receives
     * those nulls unchanged.
     */
    fun readConsumptionLimit(): Float? {
        return epcRepository.readLocalStorageConsumptionLimit(
            selectionProvider.selectedMeter?.meterNumber,
            selectionProvider.selectedMeterFirstObis?.obisNumber
        )
    }

    // Stores the limit locally, uploads it and navigates on success.
    fun writeConsumptionLimit(consumptionLimit: Float?) {
        viewModelScope.launch {
            // Progress is switched on before the local write so that it covers both the write and
            // the upload.
            localViewEvents.value = ViewEvent.Progress(true)

            epcRepository.writeLocalStorageConsumptionLimit(
                selectionProvider.selectedMeter?.meterNumber,
                selectionProvider.selectedMeterFirstObis?.obisNumber,
                consumptionLimit
            )

            val result = epcRepository.uploadSubsidizedConsumptionLimit()

            // On success the delivery addresses in the selection provider are replaced before
            // navigation is requested.
            if (result is DomainResult.Success) {
                selectionProvider.deliveryAddresses = result.data.epcDeliveryAddresses
                localViewEvents.value =
                    ViewEvent.NavigateTo(
                        SubsidizedConsumptionLimitManualEntryFragmentDirections.toSavingsExplanation()
                    )
            } else {
                // The failed result is mapped to state with an identity transform and posted to
                // observers of localState.
                localState.postValue(result.mapToState { it: ContractsByAddressesResponse -> it })
            }
            // Reached on both branches, so progress is always switched off once the upload
            // returns.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
