/*
 * Requests a password recovery code for an email and publishes the outcome, and forwards analytics
 * events. sendResetPassword posts a progress-on event, then runs the use case in viewModelScope.
 * It posts the mapped result to localState before the progress-off event, so observers have the
 * new state by the time the spinner stops.
 */
package de.galsator.endiosone.foundation.auth.ui.forgotPassword

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.user.domain.usecase.resetpassword.GenerateRecoveryCodeUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    application: Application,
    private val generateRecoveryCodeUseCase: GenerateRecoveryCodeUseCase,
    private val analyticsService: OneAnalyticsService
) :
    StatefulViewModel<GenerateRecoveryCodeResponse>(application) {
    fun sendResetPassword(email: String) {
        localViewEvents.postValue(ViewEvent.Progress(true))
        viewModelScope.launch {
            val result =
                generateRecoveryCodeUseCase.execute(email).mapToState { it }
            localState.postValue(result)
            localViewEvents.postValue(ViewEvent.Progress(false))
        }
    }

    fun trackEvent(name: String? = null, type: EventType) {
        // Sends a one-entry map keyed by the event type, holding a fresh track bundle whose
        // contextName is set to name, which may be null.
        analyticsService.trackEvent(mapOf(type to getTrackBundle().apply {
            contextName = name
        }))
    }
}
