/*
 * Polls the repository for a payment's status and turns the outcome into navigation events for the
 * waiting screen. getPaymentStatus turns on the progress indicator and starts the first request.
 * getStatus then runs each request in viewModelScope and, while the status stays pending, waits
 * and launches itself again. The shared callsMade counter limits these retries before giving up on
 * the pending screen. Success goes to the success screen, and every other outcome goes to the
 * error screen with failedArgs.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.PaymentStatus
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [WaitingViewModel] shows a loading indicator while calling [BadersuiteRepository.getPaymentStatus]
 * multiple times.
 */
class WaitingViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository
) : StatefulViewModel<Nothing>(application) {

    /**
     * With 10 retries spaced 3 seconds apart, a payment that stays pending is queried at most
     * eleven times, with about 30 seconds of delays, before the pending screen is shown.
     */
    private companion object {
        const val MAX_CALL_AMOUNT = 10
        const val CALL_DELAY_SECONDS = 3L
    }

    /**
     * Counts retries already scheduled; it is never reset, so it spans every getPaymentStatus call
     * on this instance.
     */
    private var callsMade = 0
    /** Set by the first getPaymentStatus call, so a view recreated on this instance starts no second chain. */
    private var pollingStarted = false
    private val failedArgs: ErrorArgs

    init {
        val errorFragmentArgs = configValues?.paymentFailedView?.errorArgs

        // Configured error arguments are copied with the type forced to PAYMENT_ERROR; without
        // config, a default ErrorArgs is used.
        failedArgs = errorFragmentArgs?.copy(
            errorType = ErrorType.PAYMENT_ERROR
        ) ?: ErrorArgs()
    }

    fun getPaymentStatus(orderId: Long, token: String) {
        if (pollingStarted) return
        pollingStarted = true
        localViewEvents.value = ViewEvent.Progress(true)
        getStatus(orderId, token)
    }

    private fun getStatus(orderId: Long, token: String) {
        viewModelScope.launch {
            // The repository takes the token before the order id.
            when (val result = repository.getPaymentStatus(token, orderId)) {
                is DomainResult.Success -> {
                    // Any status name that maps to none of SUCCESS, PENDING or FAILED falls into
                    // the else branch and is treated as a failure.
                    when (PaymentStatus.getByName(result.data.paymentStatus)) {
                        PaymentStatus.SUCCESS -> {
                            localViewEvents.value = ViewEvent.NavigateTo(WaitingFragmentDirections.toSuccess())
                        }
                        PaymentStatus.PENDING -> {
                            println("Pending callsMade: $callsMade")
                            // The limit is checked before waiting, so the request made when
                            // callsMade reaches 10 is the last one.
                            if (callsMade >= MAX_CALL_AMOUNT) {
                                localViewEvents.value = ViewEvent.NavigateTo(WaitingFragmentDirections.toPending())
                                return@launch
                            }

                            delay(TimeUnit.SECONDS.toMillis(CALL_DELAY_SECONDS))
                            callsMade += 1
                            getStatus(orderId, token)
                            localViewEvents.value = ViewEvent.Progress(true)
                        }
                        PaymentStatus.FAILED -> {
                            localViewEvents.value = ViewEvent.NavigateTo(WaitingFragmentDirections.toError(failedArgs))
                        }
                        else -> {
                            localViewEvents.value = ViewEvent.NavigateTo(WaitingFragmentDirections.toError(failedArgs))
                        }
                    }
                }
                else -> {
                    // Any non-success DomainResult, such as a network or server error, ends
                    // polling on the error screen.
                    localViewEvents.value = ViewEvent.NavigateTo(WaitingFragmentDirections.toError(failedArgs))
                }
            }
        }
    }
}
