/*
 * Places a ticket order for the entered customer and turns the outcome into one navigation event:
 * to the payment page on success, otherwise to the error screen. The order body uses tariffs and
 * the selected pool from the provider, plus data from the session manager.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderCustomer
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderTariff
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

class PersonalDataViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
    private val sessionManager: SessionManagerImpl
) : StatefulViewModel<Void>(application) {

    /**
     * Error arguments come from the config's error view with the type forced to OTHER; without a
     * config, the default ErrorArgs are used.
     */
    private val errorArgs = configValues?.errorView?.errorArgs
        ?.copy(errorType = ErrorType.OTHER) ?: ErrorArgs()

    fun buyTickets(customer: OrderCustomer) {
        viewModelScope.launch {
            // Progress is shown before the request and hidden only after the navigation event is
            // posted, so it covers the whole order call.
            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(true)

            val body =
                customer.toBody(provider.tariffs, provider.selectedPoolId, sessionManager)
            // Any result other than Success sends the user to the error screen with the preset
            // errorArgs.
            localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(
                when (val result = repository.placeOrder(body)) {
                    is DomainResult.Success -> PersonalDataFragmentDirections.toPayment(result.data.paymentUrl)
                    else -> PersonalDataFragmentDirections.toError(errorArgs)
                }
            )

            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(false)
        }
    }
}

/**
 * Only tariffs with at least one selected ticket become order lines, and a null tariff list yields
 * an empty one. A missing timeFrom is sent as "". The token is null unless widgetUserToken is
 * non-empty.
 */
fun OrderCustomer.toBody(
    tariffs: List<BadersuiteTariff>?,
    selectedPoolId: Long,
    sessionManager: SessionManagerImpl
): OrderBody =
    OrderBody(
        customer = this,
        tariffList = tariffs?.filter { it.selectedTickets > 0 }?.map { tariff ->
            OrderTariff(
                id = tariff.id,
                date = tariff.tariffDate,
                timeFrom = tariff.timeFrom ?: "",
                locationId = selectedPoolId,
                amount = tariff.selectedTickets
            )
        } ?: emptyList(),
        token = sessionManager.getWidgetUserToken().takeIf { !sessionManager.getWidgetUserToken().isNullOrEmpty() }
    )

/**
 * Only plain spaces are replaced, so "day pass" becomes "DAY_PASS".
 */
internal fun String.toUppercaseUnderscored(): String {
    return this.replace(" ", "_").uppercase()
}
