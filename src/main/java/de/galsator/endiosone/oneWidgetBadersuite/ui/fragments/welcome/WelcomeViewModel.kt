/*
 * Runs the welcome screen's start-up flow and turns repository results into view state, stored
 * data and navigation events. getLoginOptions maps the available login options into
 * LoginOptionsViewState. The guest path chains calls in a fixed order: orders, then pools, then
 * dates. Each step emits a progress event, stores its data in the shared provider for the screens
 * that follow, and either navigates onward or starts the next step. Failed steps navigate to the
 * error screen with arguments built from the config.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.welcome

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.hasOnlyOneItem
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

class WelcomeViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
    private val sessionManager: SessionManagerImpl
) : StatefulViewModel<LoginOptionsViewState>(application) {

    companion object {

        /**
         * Each option flag is true only when its exact value appears in the returned loginOptions.
         */
        const val LOGIN_OPTION_GUEST = "GUEST"
        const val LOGIN_OPTION_WIDGET = "WIDGET"
        const val LOGIN_OPTION_SSO = "SSO"

    }

    /**
     * Takes the config's error arguments and forces their type to OTHER. If the config, its
     * errorView or its errorArgs is null, a default ErrorArgs() is used without that type being
     * set.
     */
    private val errorArgs =
        configValues?.errorView?.errorArgs?.copy(errorType = ErrorType.OTHER) ?: ErrorArgs()

    /**
     * Built the same way as errorArgs but typed NO_DATES_ERROR. Only a failed getDates uses it.
     */
    private val noDatesArgs =
        configValues?.noDatesView?.errorArgs?.copy(errorType = ErrorType.NO_DATES_ERROR) ?: ErrorArgs()

    /**
     * Only a Success result updates the state. Empty and every other result go straight to the
     * error screen.
     */
    fun getLoginOptions() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getLoginOptions()
            if (result is DomainResult.Success) {
                localState.value = result.mapToState {
                    LoginOptionsViewState(
                        showGuest = it.loginOptions.contains(LOGIN_OPTION_GUEST),
                        ssoLogin = it.loginOptions.contains(LOGIN_OPTION_SSO),
                        widgetLogin = it.loginOptions.contains(LOGIN_OPTION_WIDGET),
                    )
                }
            } else {
                localViewEvents.value =
                    ViewEvent.NavigateTo(WelcomeFragmentDirections.toError(errorArgs))
            }
        }
    }

    /**
     * A guest tap starts the same orders, pools and dates chain as getOrders.
     */
    fun guestClicked() {
        getOrders()
    }

    // Existing orders lead to the purchased tickets; without orders the pool selection follows.
    fun getOrders() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // The orders request is made with the widget user token that the session manager
            // holds.
            val result = repository.getOrders(sessionManager.getWidgetUserToken())
            when(result){
                is DomainResult.Success -> {
                    provider.orders = result.data.ordersTickets
                    localViewEvents.value =
                        ViewEvent.NavigateTo(
                            WelcomeFragmentDirections.toPurchasedTickets()
                        )
                }
                is DomainResult.Empty -> {
                    // An empty result is not an error here: the flow moves on to loading pools.
                    getPools()
                }
                else -> {
                    // Any other result logs the widget user out before showing the error screen.
                    sessionManager.logOutWidgetUser()
                    localViewEvents.value =
                        ViewEvent.NavigateTo(WelcomeFragmentDirections.toError(errorArgs))
                }
            }
        }
    }

    private fun getPools() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            val result = repository.getPools()
            if (result is DomainResult.Success) {
                provider.pools = result.data.poolLocationList
                // When hasOnlyOneItem holds, pool selection is skipped and dates load at once.
                // setPools runs first because getDates reads the pool id back from the provider.
                if (result.data.poolLocationList.hasOnlyOneItem) {
                    getDates()
                } else {
                    localViewEvents.value =
                        ViewEvent.NavigateTo(WelcomeFragmentDirections.toSelectPool())
                }
            } else {
                localViewEvents.value = ViewEvent.NavigateTo(WelcomeFragmentDirections.toError(errorArgs))
            }
        }
    }

    private fun getDates() {
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // Every non-Success result here shows the no-dates error instead of the generic one.
            val result = repository.getDates(locationId = provider.selectedPoolId)
            if (result is DomainResult.Success) {
                provider.dates = result.data.availableTicketList
                localViewEvents.value =
                    ViewEvent.NavigateTo(WelcomeFragmentDirections.toSelectDate())
            } else {
                localViewEvents.value = ViewEvent.NavigateTo(WelcomeFragmentDirections.toError(noDatesArgs))
            }
        }
    }

}
