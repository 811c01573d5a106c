/*
 * Runs the widget login screen. It signs the user in, keeps the returned token in the session,
 * then fetches orders and sends the fragment to the tickets, pool, dates or error screen. The
 * login outcome goes out through loginResult, while progress and navigation go through
 * localViewEvents. Each successful fetch stores its list in the shared provider for the next
 * screen to read. getOrders reads the token that widgetLogin stores, and falls through to getPools
 * and then getDates.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.login

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.LoginBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.DatesResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.LoginResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.OrdersResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.PoolsResponse
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.hasOnlyOneItem
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
    private val configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val sessionManager: SessionManagerImpl,
    private val provider: BadersuiteProvider,
    private val widgetLinkService: OneWidgetLinkService,
) : StatefulViewModel<Nothing>(
    application
) {

    /**
     * Holds null until the first login attempt finishes; loginResult exposes it read-only.
     */
    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginResult: LiveData<Boolean> get() = _loginSuccess

    /**
     * Takes the configured error view arguments with the type forced to OTHER, or falls back to
     * default ErrorArgs when the config or any nested part is null.
     */
    private val errorArgs = configValues?.errorView?.errorArgs?.copy(
        errorType = ErrorType.OTHER
    ) ?: ErrorArgs()

    /**
     * Built the same way as errorArgs but typed NO_DATES_ERROR; only getDates uses it.
     */
    private val noDatesArgs = configValues?.noDatesView?.errorArgs?.copy(
        errorType = ErrorType.NO_DATES_ERROR,
    ) ?: ErrorArgs()

    fun openForgotPassword() {
        // When the config gives no forgot-password URL, an empty string is passed as the
        // destination.
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(
                    configValues?.loginView?.loginViewForgotPasswordURL ?: ""
                )
            )
        )
    }

    /**
     * Posts true only after a Success whose additionalFields report loginSuccessful. A failed flag
     * or any non-Success result posts false.
     */
    fun widgetLogin(username: String, password: String) {
        viewModelScope.launch {
            when (val result = repository.widgetLogin(LoginBody(username, password))) {
                is DomainResult.Success -> {
                    result.data.let { loginResponse ->
                        (loginResponse as LoginResponse).additionalFields.run {
                            if (loginSuccessful) {
                                // The token is stored before true is posted, so an observer that
                                // reacts by calling getOrders already finds it in the session.
                                sessionManager.setWidgetUserToken(loginResponse.token)
                                _loginSuccess.value = true
                            } else _loginSuccess.value = false
                        }
                    }
                }

                else -> _loginSuccess.value = false
            }
        }
    }

    fun getOrders() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // Success opens the tickets screen, Empty switches to the pool flow, and any other
            // result shows the generic error.
            when (val result = repository.getOrders(sessionManager.getWidgetUserToken())) {
                is DomainResult.Success -> {
                    provider.orders = (result.data as OrdersResponse).ordersTickets
                    localViewEvents.value =
                        ViewEvent.NavigateTo(LoginFragmentDirections.toTickets())
                }

                is DomainResult.Empty -> {
                    getPools()
                    return@launch
                }

                else -> localViewEvents.value =
                    ViewEvent.NavigateTo(LoginFragmentDirections.toError(errorArgs))
            }
            // getPools and getDates launch their own coroutines and end progress themselves once
            // their requests complete.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    private fun getPools() {
        viewModelScope.launch {
            when (val result = repository.getPools()) {
                is DomainResult.Success -> {
                    provider.pools = (result.data as PoolsResponse).poolLocationList
                    // With exactly one pool the pool picker is skipped and dates load at once;
                    // with two or more the pool screen opens.
                    if ((result.data as PoolsResponse).poolLocationList.hasOnlyOneItem) {
                        getDates()
                        return@launch
                    }
                    else localViewEvents.value =
                        ViewEvent.NavigateTo(LoginFragmentDirections.toPool())
                }
                else -> localViewEvents.value =
                    ViewEvent.NavigateTo(LoginFragmentDirections.toError(errorArgs))
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    private fun getDates() {
        viewModelScope.launch {
            // Any result other than Success, including Empty, leads to the no-dates error rather
            // than the generic one.
            when (val dateResult = repository.getDates(provider.selectedPoolId)) {
                is DomainResult.Success -> {
                    provider.dates = (dateResult.data as DatesResponse).availableTicketList
                    localViewEvents.value = ViewEvent.NavigateTo(LoginFragmentDirections.toDates())
                }
                else -> localViewEvents.value =
                    ViewEvent.NavigateTo(LoginFragmentDirections.toError(noDatesArgs))
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
