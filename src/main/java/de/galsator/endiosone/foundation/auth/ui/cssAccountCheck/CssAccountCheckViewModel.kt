/*
 * Backs the account-check screen: it reads the account-check entry from the app config, opens that
 * entry's website through the widget link service, and runs logout. Logout publishes its progress
 * and outcome through the inherited `_localState` flow, first `Loading` and then the mapped result
 * of the logout use case.
 */
package de.galsator.endiosone.foundation.auth.ui.cssAccountCheck

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.appconfig.config.CssAccountCheckModel
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.launch

class CssAccountCheckViewModel(
    application: Application,
    private val widgetLinkService: OneWidgetLinkService,
    private val appConfigContainer: AppConfigContainer,
    private val logoutUseCase: LogoutUseCase
) : StatefulViewModel<JWSToken>(application) {
    /**
     * Read from `appConfigContainer` on every access, so it always reflects the current config; it
     * is null when the config has no account-check entry.
     */
    val cssAccountCheck: CssAccountCheckModel?
        get() = appConfigContainer.appConfig().cssAccountCheck

    fun goToWebsite() {
        // Does nothing when either the model or its `websiteURL` is null.
        cssAccountCheck?.websiteURL?.let { url ->
            widgetLinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    OneWidgetLinkService.Source.Other,
                    OneWidgetLinkService.Destination.WebUrl(url)
                )
            )
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Emitted before the suspending logout call so observers can show progress while it
            // runs.
            _localState.emit(VmState.Loading())
            val response = logoutUseCase.execute()

            // Replaces `Loading` with the result mapped by `mapToVmState`; the identity lambda
            // passes the response value through unchanged.
            _localState.emit(response.mapToVmState { it })
        }
    }
}
