/*
 * Completes an external login by exchanging an authorization code through the repository and
 * publishing the outcome as view-model state. Loading is always emitted first. On success, the ERP
 * flag, the JWS token, the cached token parameters, a conversion event and the user id are all
 * handled before the result is emitted. A separate extension property picks and validates the
 * login URL from the credential configuration.
 */
package de.galsator.endiosone.foundation.auth.external

import android.app.Application
import android.content.Intent
import android.util.Patterns

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.external.data.repository.ExternalLoginRepository
import de.galsator.endiosone.foundation.auth.ui.RedirectViewModel
import de.galsator.endiosone.foundation.auth.ui.cssAccountCheck.CssAccountCheckActivity
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.login.toSaveParams
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState

import kotlinx.coroutines.launch

class ExternalLoginViewModel(
    tileDataContainer: TileDataContainer,
    gson: Gson,
    appConfigContainer: AppConfigContainer,
    widgetLinkService: OneWidgetLinkService,
    private val application: Application,
    private val repository: ExternalLoginRepository,
    private val userService: OneUserService,
    private val saveJwsTokenUseCase: SaveJwsTokenUseCase,
    private val erpTokenStore: ErpTokenStore,
    private val analyticsService: OneAnalyticsService,
    private val cacheDataSource: CacheDataSource
): RedirectViewModel<CredentialResponse>(application, gson, widgetLinkService, tileDataContainer) {

    /**
     * The config is read once at construction, so codeVerifier and loginUrl keep the values from
     * that moment.
     */
    private val loginConfig = appConfigContainer.appConfig().credentials.login
    private val codeVerifier = loginConfig.additionalLoginFields?.codeVerifier
    val loginUrl = loginConfig.loginUrl
    val accountCheckEnabled = appConfigContainer.appConfig().cssAccountCheck?.active == true

    fun login(code: String) {
        viewModelScope.launch {
            _localState.emit(StatefulViewModel.VmState.Loading())
            // The code verifier is null when the config has no additional login fields, and it is
            // passed on unchanged.
            val response = repository.login(code, codeVerifier).mapToVmState { it }
            if (response is StatefulViewModel.VmState.Success) {
                // Persist the received token before publishing the success state
                response.data?.let { credentialResponse ->
                    val jwsToken = JWSToken(credentialResponse.token, true)
                    // These steps run only for a Success that carries data. A Success with null
                    // data persists nothing but is still emitted below.
                    erpTokenStore.storeToken(credentialResponse.isErp)
                    saveJwsTokenUseCase.execute(jwsToken)
                    cacheDataSource.save(jwsToken.toSaveParams())
                    trackEvent("Login erfolgreich", EventType.CONVERSION_SUCCESS)
                    userService.setUserId(credentialResponse.userId)
                }
            }
            // The repository result is emitted as it stands for both success and failure,
            // replacing the earlier Loading state.
            _localState.emit(response)
        }
    }

    /**
     * Sends one event as a single-entry map keyed by its type. When name is omitted, the bundle's
     * contextName is set to null.
     */
    fun trackEvent(name: String? = null, type: EventType) {
        getTrackBundle().also { bundle ->
            bundle.contextName = name
            analyticsService.trackEvent(mapOf(Pair(type, bundle)))
        }
    }

    fun goToCssAccountCheck() {
        viewModelScope.launch {
            val intent = Intent(application, CssAccountCheckActivity::class.java)
            // The activity is started from the application context rather than an activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
    }

    /**
     * Evaluated on every access, so it reflects the user service's current login state.
     */
    val userLoggedInWithoutErp get() = userService.isLoggedIn() && !userService.isLoggedInWithErp()

}

val CredentialFieldGroupModel.loginUrl: String?
    get() {
        // For WEB_PKCE, the additional URL is used only when both it and the code verifier are
        // non-empty; otherwise the result is null. Other subtypes take the first field's URL, or
        // null when there are no fields.
        val url = if (subType == "WEB_PKCE") {
            additionalLoginFields?.url.takeUnless { url ->
                url.isNullOrEmpty() || additionalLoginFields?.codeVerifier.isNullOrEmpty()
            }
        } else {
            fields.firstOrNull()?.url
        }

        // Whichever URL was chosen is returned only if its string form matches Android's WEB_URL
        // pattern; otherwise the property yields null.
        return if (Patterns.WEB_URL.matcher(url.toString()).matches()) url else null
    }
