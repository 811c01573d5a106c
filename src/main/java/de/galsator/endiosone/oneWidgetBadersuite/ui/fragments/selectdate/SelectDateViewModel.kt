/*
 * Handles the date selection step: setState shows the dates held in the shared provider, and
 * selectTicket loads tariffs for a chosen date and then navigates. selectTicket sends pool, date
 * and optional user token to the repository, with progress shown around the request. On success it
 * leaves tariffs and collectPersonalData in the provider for the next screen. Each returned result
 * maps to one navigation event, to ticket selection or to an error screen.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectdate

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.TariffsBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTicket
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

class SelectDateViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
    private val sessionManager: SessionManagerImpl
) : StatefulViewModel<List<BadersuiteTicket>>(application) {

    /**
     * Built once at construction: the configured no-tariffs arguments with type forced to
     * NO_TICKETS_ERROR, or defaults if the config or any link in that chain is null.
     */
    private val noTariffsArgs =
        configValues?.noTariffsView?.errorArgs?.copy(errorType = ErrorType.NO_TICKETS_ERROR)
            ?: ErrorArgs()
    private val errorArgs =
        configValues?.errorView?.errorArgs?.copy(errorType = ErrorType.OTHER)
            ?: ErrorArgs()

    fun setState() {
        val dates = provider.dates
        // Null dates give an empty success list, not an error state; for example, counts 0, 3 and
        // 1 keep only the last two dates.
        val updatedDates = dates?.filter { it.numberOfTicketAvailable > 0 } ?: emptyList()

        localState.value = State.Success(updatedDates)
    }

    fun selectTicket(date: Long) {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val currentPool = provider.selectedPoolId
            // leeres oder fehlendes Token wird als null gesendet
            val token = sessionManager.getWidgetUserToken().let { token ->
                token?.ifEmpty {
                    null
                }
            }
            val requestBody = TariffsBody(
                locationId = currentPool,
                availableTariffForDate = date,
                token = token
            )
            // Empty means no tariffs and leads to the no-tickets screen; every other non-success
            // result leads to the generic error screen.
            val args: NavDirections = when (val response = repository.getTariffs(requestBody)) {
                is DomainResult.Success -> {
                    // Stored before navigating, so the ticket screen can read them from the
                    // provider.
                    provider.tariffs = response.data.tariffList
                    provider.collectPersonalData = response.data.collectPersonalData
                    SelectDateFragmentDirections.toSelectTicket()
                }
                is DomainResult.Empty -> {
                    SelectDateFragmentDirections.toError(noTariffsArgs)
                }
                else -> {
                    SelectDateFragmentDirections.toError(errorArgs)
                }
            }
            localViewEvents.value = ViewEvent.NavigateTo(args)
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
