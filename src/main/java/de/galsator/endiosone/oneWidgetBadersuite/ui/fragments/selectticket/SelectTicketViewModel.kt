/*
 * Backs the ticket-selection screen. It publishes the provider's tariffs as the screen state, and
 * on purchase it either sends a guest to personal-data entry or places an order and navigates to
 * payment or an error screen. Screen state goes through localState and one-off navigation and
 * progress through localViewEvents, both inherited from StatefulViewModel.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderCustomer
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.toBody

import kotlinx.coroutines.launch

class SelectTicketViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
    private val sessionManager: SessionManagerImpl
) : StatefulViewModel<List<BadersuiteTariff>>(application) {
    /**
     * Uses the configured error args with the type forced to OTHER, or defaults when the config or
     * any step of that chain is null.
     */
    private val errorArgs = configValues?.errorView?.errorArgs?.copy(errorType = ErrorType.OTHER)
        ?: ErrorArgs()

    fun setState() {
        // Null tariffs become an empty list, so the state set here is always Success.
        localState.value = State.Success(provider.tariffs ?: emptyList())
    }

    fun buyTickets() {
        // A guest must enter personal data first when the provider asks for it, so no order is
        // placed on this path.
        if (provider.collectPersonalData && sessionManager.isGuest)
            localViewEvents.value =
                ViewEvent.NavigateTo(SelectTicketFragmentDirections.toPersonalData())
        else {
            viewModelScope.launch {
                localViewEvents.value = ViewEvent.Progress(true)
                // The order is built from the provider's current tariff selections, the selected
                // pool and the session.
                val body = OrderCustomer().toBody(provider.tariffs, provider.selectedPoolId, sessionManager)
                // Only a Success result leads to payment with its URL; any other result shows the
                // error screen with errorArgs.
                localViewEvents.value = ViewEvent.NavigateTo(
                    when (val result = repository.placeOrder(body)) {
                        is DomainResult.Success -> SelectTicketFragmentDirections.toPayment(result.data.paymentUrl)
                        else -> SelectTicketFragmentDirections.toError(errorArgs)
                    }
                )
                localViewEvents.value = ViewEvent.Progress(false)
            }
        }
    }
}
