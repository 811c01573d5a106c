/*
 * Handles the success screen's action. It shows progress, fetches orders with the current widget
 * user token, stores them in the provider on success, then always navigates to the
 * purchased-tickets screen and hides progress.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.success

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl

import kotlinx.coroutines.launch

class SuccessViewModel(
  application: Application,
  private val repository: BadersuiteRepository,
  private val provider: BadersuiteProvider,
  private val sessionManager: SessionManagerImpl
) : StatefulViewModel<Void>(application) {

  fun goToPurchasedTickets() {
    // The launched coroutine belongs to viewModelScope, so it is cancelled when this view model is
    // cleared.
    viewModelScope.launch {
      localViewEvents.value = ViewEvent.Progress(true)
      val result = repository.getOrders(sessionManager.getWidgetUserToken())
      // On any other result the provider keeps whatever orders it already held, and navigation
      // still happens.
      if (result is DomainResult.Success) {
        provider.orders = result.data.ordersTickets
      }
      localViewEvents.value = ViewEvent.NavigateTo(SuccessFragmentDirections.toPurchasedTickets())
      localViewEvents.value = ViewEvent.Progress(false)
    }
  }
}
