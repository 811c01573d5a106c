/*
 * Drives a login screen: login launches a coroutine that publishes Loading, calls the user account
 * repository with the credentials, then publishes the mapped outcome to loginUiState. mapToState
 * turns the repository's DomainResult into a SimplyXUiState, separating rejected logins, network
 * and connectivity errors, and empty results. The state stays null until login is first called.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginBody
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.SimplyXUserAccountRepository
import de.galsator.endiosone.oneWidgetSimplyX.ui.model.SimplyXUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SimplyXLoginViewModel(
    private val application: Application,
    private val userAccountRepository: SimplyXUserAccountRepository,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, and the public property exposes it read-only.
     */
    private val _loginUiState = MutableStateFlow<SimplyXUiState<SimplyXLoginResponse>?>(null)
    val loginUiState: StateFlow<SimplyXUiState<SimplyXLoginResponse>?> = _loginUiState

    fun login(email: String, password: String) {
        viewModelScope.launch {
            // Loading is emitted before the suspending repository call, so observers can show
            // progress while it runs.
            _loginUiState.value = SimplyXUiState.Loading()
            val loginResponse = userAccountRepository.loginUser(SimplyXLoginBody(email, password))
            // The identity transformation keeps the response itself as the success payload.
            _loginUiState.value = mapToState(loginResponse) { it }
        }
    }

    // An unsuccessful login response or an error without a message falls back to a localized error text.
    private fun <T> mapToState(
        domainResult: DomainResult<SimplyXLoginResponse>,
        transformation: (SimplyXLoginResponse) -> T
    ): SimplyXUiState<T> {
        // Branches are tried in order, so the specific Network and NoConnection cases come before
        // the general Error branch.
        return when (domainResult) {
            is DomainResult.Success -> {
                // A transport-level Success can still be a rejected login, so the response's own
                // success flag decides between Success and Error.
                return if (domainResult.data.success)
                    SimplyXUiState.Success(transformation(domainResult.data))
                else
                    SimplyXUiState.Error(domainResult.data.errors
                        ?: application.getString(R.string.user_not_validated_error))
            }
            is DomainResult.Error.Network -> SimplyXUiState.NetworkError()
            is DomainResult.Error.NoConnection -> SimplyXUiState.NoConnectionError()
            is DomainResult.Error -> SimplyXUiState.Error(domainResult.message
                ?: application.getString(R.string.message_generic_error))
            is DomainResult.Empty -> SimplyXUiState.Error(application.getString(R.string.message_generic_error))
        }
    }
}
