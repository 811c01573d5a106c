/*
 * Uploads the subsidized consumption limit through EpcRepository, stores the returned delivery
 * addresses in SelectionProvider, then picks the next screen from how many addresses, contracts
 * and meters that provider holds. Progress and navigation go out as view events that MainFragment
 * observes before it calls uploadSubsidizedConsumptionLimit.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository.EpcRepository
import kotlinx.coroutines.launch

class MainViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    private val epcRepository: EpcRepository,
    private val selectionProvider: SelectionProvider
) : StatefulViewModel<Void>(app) {

    /**
     * Built on first access and then kept; null when the container has no tile data for the widget
     * ID.
     */
    val cssConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData -> EpcConfigValues(tileData) }
    }

    private var uploadStarted = false

    fun uploadSubsidizedConsumptionLimit() {
        if (uploadStarted) return
        uploadStarted = true
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // An Empty result whose data is null leaves the provider's addresses as they were, and
            // navigation still follows either way.
            when (val result = epcRepository.uploadSubsidizedConsumptionLimit()) {
                is DomainResult.Empty -> result.data?.let {
                    selectionProvider.deliveryAddresses = it.epcDeliveryAddresses
                }

                is DomainResult.Success -> selectionProvider.deliveryAddresses = result.data.epcDeliveryAddresses
                else -> Unit
            }
            goToNextFragment()
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    private fun goToNextFragment() {
        // Checks run in order and the first match wins: with one address but two contracts, the
        // address check passes and the contracts overview is chosen before meters are looked at.
        val action = when {
            selectionProvider.isEmpty() -> MainFragmentDirections.toNoData()
            !selectionProvider.isSingleAddress() -> MainFragmentDirections.toMap()
            !selectionProvider.isSingleContract() -> MainFragmentDirections.toContractsOverview()
            !selectionProvider.isSingleMeter() -> MainFragmentDirections.toMetersOverview()
            else -> MainFragmentDirections.toGraphExplanation()
        }

        localViewEvents.value = ViewEvent.NavigateTo(action)
    }
}
