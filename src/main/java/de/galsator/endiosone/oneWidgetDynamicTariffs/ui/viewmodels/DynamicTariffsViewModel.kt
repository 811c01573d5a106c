/*
 * Loads a widget's delivery addresses and tabs from the repository and turns the result into both
 * a state flow and a one-shot navigation event that picks the first screen. The widget's tile
 * config is looked up by widgetId and decides whether the repository returns mock data, and which
 * mock case. getAddressesAndTabs sets the shared local state to loading, publishes the response,
 * sends the event, then returns to idle, in that order. goToUrl passes a web address to the link
 * service.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.DynamicTariffsConfigValues
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.MockConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsAddressesAndTabsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.home.HomeFragmentDirections

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DynamicTariffsViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val repository: DynamicTariffsRepository,
    private val widgetLinkService: OneWidgetLinkService
) : StatefulViewModel<DynamicTariffsResponse>(application) {
    companion object {
        /**
         * Mock case passed to the repository when there is no tile config or no mock case set.
         */
        const val UNKNOWN_MOCK = -1
    }

    /**
     * Null when the container holds no tile data for widgetId; it is computed on first access and
     * then kept.
     */
    val tileWidgetConfig: DynamicTariffsConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { config ->
            DynamicTariffsConfigValues(config)
        }
    }

    /**
     * Null whenever tileWidgetConfig is null, so the repository is then asked for non-mock data
     * with UNKNOWN_MOCK.
     */
    private val mockConfig: MockConfig? by lazy {
        tileWidgetConfig?.mockConfig
    }

    /**
     * Starts as Idle, and only getAddressesAndTabs replaces it.
     */
    private val _addressesAndTabsResponse =
        MutableStateFlow<VmState<DynamicTariffsAddressesAndTabsResponse>>(VmState.Idle())
    val addressesAndTabsResponse: StateFlow<VmState<DynamicTariffsAddressesAndTabsResponse>> =
        _addressesAndTabsResponse.asStateFlow()
    fun getAddressesAndTabs() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val response = repository.getAddressesAndTabs(
                mockConfig?.mock ?: false,
                mockConfig?.mockCaseTariffList ?: UNKNOWN_MOCK
            ).mapToVmState { it }
            // Pick the start screen from the delivery addresses that have contracts
            val event = ViewEvent.NavigateTo(
                when (response) {
                    // Any state other than Success, such as a failure, leads to the error screen.
                    !is VmState.Success -> {
                        HomeFragmentDirections.toErrorScreen()
                    }

                    else -> {
                        // Addresses whose contract list is null or empty are dropped, and a null
                        // address list counts as empty. For example, three addresses of which two
                        // have no contracts leave one, so the single-address branch runs.
                        val addresses = response.data.deliveryAddresses
                            ?.filter { it.contracts.isNullOrEmpty().not() }
                            ?: emptyList()
                        when {
                            addresses.isEmpty() -> HomeFragmentDirections.toNoContractsScreen()

                            addresses.size == 1 -> {
                                val address = addresses.first()
                                val addrContracts = address.contracts

                                // One contract goes straight to its overview; several go to
                                // contract selection for this address.
                                if (addrContracts != null && addrContracts.size == 1) {
                                    val contract = addrContracts.first()
                                    // A missing contract id or object hash is passed as an empty
                                    // string.
                                    HomeFragmentDirections.toOverviewScreen(
                                        contract.id.orEmpty(),
                                        contract.objectHash ?: "",
                                        contract.isFirstMonth
                                    )
                                } else {
                                    HomeFragmentDirections.toContractSelectionScreen(address.id.orEmpty())
                                }
                            }

                            else -> HomeFragmentDirections.toAddressSelectionScreen()
                        }
                    }
                }
            )

            // The flow holds the response before the event is sent, so it already matches the
            // screen chosen from it.
            _addressesAndTabsResponse.emit(response)
            _localViewEvents.send(event)
            _localState.emit(VmState.Idle())
        }
    }

    fun goToUrl(url: String) {
        Log.d(DynamicTariffsViewModel::class.java.simpleName, "Opening URL: $url")
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                OneWidgetLinkService.Source.Other,
                OneWidgetLinkService.Destination.WebUrl(url),
            )
        )
    }
}
