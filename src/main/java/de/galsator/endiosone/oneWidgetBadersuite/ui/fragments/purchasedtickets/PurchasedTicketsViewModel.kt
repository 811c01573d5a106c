/*
 * Shows the user's purchased orders and starts the ticket-buying flow from that screen. setState
 * publishes the orders held by the shared BadersuiteProvider as a Success state. buyTickets loads
 * pools and stores them on the provider. It then either navigates to pool selection or, when there
 * is exactly one pool, loads dates through getDates and navigates to date selection. The provider
 * is the state shared with the following screens. Every failed request leads to the error screen,
 * using error arguments taken from the config.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.hasOnlyOneItem
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

class PurchasedTicketsViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
) : StatefulViewModel<List<BadersuiteOrder>>(application) {
    /**
     * Takes the config's no-dates error view arguments and forces the type to NO_DATES_ERROR. If
     * the config or any nested value is null, it falls back to a default ErrorArgs().
     */
    private val noDatesArgs: ErrorArgs = configValues?.noDatesView?.errorArgs?.copy(
        errorType = ErrorType.NO_DATES_ERROR,
    ) ?: ErrorArgs()

    /**
     * Same pattern as noDatesArgs, but typed OTHER for general failures such as pool loading.
     */
    private val errorArgs: ErrorArgs = configValues?.errorView?.errorArgs?.copy(
        errorType = ErrorType.OTHER,
    ) ?: ErrorArgs()

    fun setState() {
        // A null order list becomes an empty list, so the view still receives a Success state
        // instead of none.
        localState.value = State.Success(provider.orders ?: emptyList())
    }

    fun goToDetail(order: BadersuiteOrder) {
        localViewEvents.value = ViewEvent.NavigateTo(PurchasedTicketsFragmentDirections.toTicketDetail(order))
    }

    fun buyTickets() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getPools()
            when (result) {
                is DomainResult.Success -> {
                    // The pools are stored on the provider before either branch runs.
                    provider.pools = result.data.poolLocationList
                    // With a single pool there is nothing to choose, so go straight to its dates
                    if (result.data.poolLocationList.hasOnlyOneItem) {
                        getDates()
                        return@launch
                    } else {
                        localViewEvents.value = ViewEvent.NavigateTo(PurchasedTicketsFragmentDirections.toSelectPool())
                    }
                }
                else -> {
                    // Any non-Success result ends here.
                    localViewEvents.value = ViewEvent.NavigateTo(PurchasedTicketsFragmentDirections.toError(errorArgs))
                }
            }
            // getDates starts its own coroutine and ends progress itself once its request completes.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    private fun getDates() {
        viewModelScope.launch {
            // Requests dates for whatever pool id the provider currently holds.
            when (val result = repository.getDates(provider.selectedPoolId)) {
                is DomainResult.Success -> {
                    // The dates must be on the provider before navigating.
                    provider.dates = result.data.availableTicketList
                    localViewEvents.value = ViewEvent.NavigateTo(PurchasedTicketsFragmentDirections.toSelectDate())
                }
                else -> {
                    // A failure here uses the no-dates arguments, not the general error arguments.
                    localViewEvents.value = ViewEvent.NavigateTo(PurchasedTicketsFragmentDirections.toError(noDatesArgs))
                }
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
