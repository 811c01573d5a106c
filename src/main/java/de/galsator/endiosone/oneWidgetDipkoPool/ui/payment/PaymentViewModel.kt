/*
 * Verifies a purchase on the view-model scope and publishes the Int outcome as this view model's
 * state, sending progress events around the use-case call so observers can show loading.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.VerifyPurchaseUseCase
import kotlinx.coroutines.launch

class PaymentViewModel(
    application: Application,
    private val verifyPaymentUseCase: VerifyPurchaseUseCase,
) : StatefulViewModel<Int>(application) {

    fun verifyPurchase(purchaseId: Int) {
        viewModelScope.launch {
            viewEvents().value = ViewEvent.Progress(true)
            val result = verifyPaymentUseCase(purchaseId)
            // Progress is cleared before the state is set, so observers see loading end first.
            viewEvents().value = ViewEvent.Progress(false)
            localState.value = result.mapToState { it }
        }
    }
}
