/*
 * Loads the user's contract addresses and turns the outcome into a single navigation event.
 * getAddresses fetches from the repository, which the widget config can switch to mock data, and
 * maps the result to a State. On success it stores the response in the SelectionProvider and picks
 * a destination by how many contracts there are. A 401 error routes to login, and every other
 * failure routes to the no-contracts screen.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.getcontracts

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.isCombined
import de.galsator.endiosone.oneWidgetCssContracts.di.SelectionProvider
import de.galsator.endiosone.oneWidgetCssContracts.domain.network.CssContractsRepository
import de.galsator.endiosone.oneWidgetCssContracts.domain.network.ErrorCode
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.login.LoginDirection

import kotlinx.coroutines.launch

internal class GetContractsViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val repository: CssContractsRepository,
    private val selectionProvider: SelectionProvider
) : BaseViewModel<CssContractsAddressesResponse>(application, widgetId, tileDataContainer) {

    fun getAddresses()  {
        viewModelScope.launch {
            // Without widget config values the coroutine ends silently and no navigation event is
            // emitted.
            val widgetConfig = widgetConfigValues ?: return@launch
            val state = repository.getAddresses(
                mock = widgetConfig.mock,
                mockCase = widgetConfig.mockCase
            ).mapToState { CssContractsAddressesResponse(it) }
            localViewEvents.value = when (state) {
                is State.Success -> {
                    // The response is stored before the navigation event is assigned, so it is
                    // already set when that event is observed.
                    selectionProvider.response = state.data
                    ViewEvent.NavigateTo(getDirections(state.data))
                }
                is State.NetworkError -> {
                    // HTTP 401 means the request was not authorised, so the user is sent to login
                    // rather than to the error screen.
                    if (state.code == ErrorCode.UNAUTHENTICATED) {
                        ViewEvent.NavigateTo(LoginDirection())
                    } else {
                        ViewEvent.NavigateTo(errorDirections)
                    }
                }
                else -> ViewEvent.NavigateTo(errorDirections)
            }
        }
    }

    private fun getDirections(response: CssContractsAddressesResponse): NavDirections {
        // Contracts from all addresses are flattened together. Two addresses with one contract
        // each therefore count as two and lead to the selection screen.
        val contracts = response.addresses.flatMap { it.contracts }
        return when {
            contracts.count() > 1 -> {
                GetContractsFragmentDirections.getContractsToSelectContract()
            }
            // With exactly one contract, it is preselected without asking the user. A combined
            // contract opens the contract overview and any other opens the PDF overview. Zero
            // contracts fall through to the no-contracts screen.
            contracts.isNotEmpty() -> {
                val contract = contracts.first()
                selectionProvider.selectedContract = contract
                if (contract.isCombined()) {
                    GetContractsFragmentDirections.getContractsToContractOverview()
                } else {
                    GetContractsFragmentDirections.getContractsToPdfOverview()
                }
            }
            else -> errorDirections
        }
    }

    /**
     * Every failure path and the empty-contracts case share this destination.
     */
    private val errorDirections: NavDirections
        get() = GetContractsFragmentDirections.getContractsToNoContracts()
}
