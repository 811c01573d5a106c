/*
 * Turns signals from the payment page into one-shot view events for PaymentFragment: either
 * navigation to the waiting screen or an Action that returns to ticket selection.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.payment

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import kotlinx.coroutines.launch

class PaymentViewModel(application: Application) : StatefulViewModel<Void>(application) {

    fun goToWaiting(orderId: Long, jwt: String) {
        localViewEvents.value = ViewEvent.NavigateTo(
            PaymentFragmentDirections.toWaiting(orderId, jwt)
        )
    } // end of fun goToWaiting

    fun goToSelectTickets() {
        // Runs on the main dispatcher, because the caller is the WebView's request hook, which
        // runs off the UI thread.
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Action()
        }
    }

}
