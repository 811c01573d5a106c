/*
 * Drives a password authentication screen: it loads an authentication step from the repository,
 * submits the filled form fields, and turns each result into a screen state or a navigation event.
 * Both flows emit Loading first, then map the repository response into a VmState unchanged. Every
 * path that navigates away resets the state to Idle first. Analytics run separately through
 * trackEvent.
 */
package de.galsator.endiosone.foundation.auth.external.password.authentication

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.external.data.model.LoadAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.repository.ExternalLoginRepository
import de.galsator.endiosone.foundation.auth.ui.getAuthConfig
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialConfigModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.launch

class PasswordAuthenticationViewModel(
    application: Application,
    appConfigContainer: AppConfigContainer,
    private val repository: ExternalLoginRepository,
    private val analyticsService: OneAnalyticsService
) : StatefulViewModel<LoadAuthenticationResponse>(application) {

    /**
     * Read once when the view model is built, from the login credentials in the app config.
     */
    val loginConfig: CredentialConfigModel = appConfigContainer.appConfig().credentials.login.getAuthConfig()

    fun loadAuthentication() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val response = repository.loadAuthentication()
            val state = response.mapToVmState {
                it
            }
            // Only a successful load stays on this screen. Any other state leads to the
            // reset-password result screen with false.
            if (state is VmState.Success) {
                _localState.emit(state)
            } else {
                // reset the state before navigating away
                _localState.emit(VmState.Idle())

                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        PasswordAuthenticationFragmentDirections.toResetPasswordResult(false)
                    )
                )
            }
        }
    }

    fun submitAuthentication(formFields: List<PasswordRecoveryFormField>) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val response = repository.submitAuthentication(formFields)
            val state = response.mapToVmState {
                it
            }
            // reset the state before navigating away
            _localState.emit(VmState.Idle())

            // A successful submit opens password recovery. Any other outcome opens the same
            // failure result as a failed load.
            val directions = if (state is VmState.Success) {
                // A null objectHash is passed on as an empty string, never as null.
                PasswordAuthenticationFragmentDirections.toPasswordRecovery(state.data.objectHash.orEmpty())
            } else {
                PasswordAuthenticationFragmentDirections.toResetPasswordResult(false)
            }
            _localViewEvents.send(ViewEvent.NavigateTo(directions))
        }
    }

    /**
     * When name is omitted, contextName is set to null. The call sends a one-entry map keyed by
     * the event type.
     */
    fun trackEvent(name: String? = null, type: EventType) {
        val data = getTrackBundle()
        data.contextName = name
        analyticsService.trackEvent(mapOf(type to data))
    }
}
