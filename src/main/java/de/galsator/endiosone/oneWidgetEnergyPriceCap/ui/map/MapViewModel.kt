/*
 * Drives the delivery-address map screen. It loads the addresses into observable state, reads the
 * widget's config from tile data, and turns a chosen address into a navigation event. Loading and
 * navigation both reach the view through localViewEvents. goToNextFragment stores the selection in
 * SelectionProvider before it picks a destination.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcDeliveryAddress
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository.EpcRepository
import kotlinx.coroutines.launch

class MapViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    private val logger: OneLogger,
    private val repository: EpcRepository,
    private val selectionProvider: SelectionProvider
) : StatefulViewModel<List<EpcDeliveryAddress>>(app) {

    /**
     * Built on first access, and null when the container holds no tile data for widgetId.
     */
    val cssConfigValues: EpcConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { EpcConfigValues(it) }
    }

    fun getDeliveryAddresses() {
        viewModelScope.launch {
            // Progress is switched on before the repository call and switched off only after its
            // result has been written to state.
            localViewEvents.value = ViewEvent.Progress(true)
            localState.value =
                repository.uploadSubsidizedConsumptionLimit().mapToState { it.epcDeliveryAddresses }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    fun goToNextFragment(addressId: String?) {
        logger.d(MapViewModel::class.java.simpleName,"goToNextFragment(addressId=$addressId)")
        selectionProvider.selectedDeliveryAddressId = addressId
        val directions: NavDirections =
            if (!selectionProvider.isSingleContract()) {
                MapFragmentDirections.toContractsOverview()
            } else if(!selectionProvider.isSingleMeter()) {
                MapFragmentDirections.toMetersOverview()
            } else {
                MapFragmentDirections.toGraphExplanation()
            }

        logger.d(MapViewModel::class.java.simpleName, "direction: $directions")
        localViewEvents.value = ViewEvent.NavigateTo(directions)
    }
}
