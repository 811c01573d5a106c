/*
 * Drives the registration screen. authenticateUser emits Loading, adds an "additionalFields" entry
 * built from four credential keys, runs the enroll use case, tracks a conversion on success, emits
 * the resulting state, and then turns that state into a one-off view event. On success the view
 * navigates to the result screen. A bad-request error carrying the username-taken code either asks
 * the view to open a web forgot-password page or navigates to the forgot-password screen. Any
 * other error navigates to the result screen with the first error's subject and body.
 * navigateWebUrl hands a URL to the widget link service.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.ui.getAuthConfig
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.domain.usecase.enroll.EnrollUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.isBadRequest
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class RegisterViewModel(
    application: Application,
    private val enrollUseCase: EnrollUseCase,
    val appConfigContainer: AppConfigContainer,
    private val widgetLinkService: OneWidgetLinkService,
    private val analyticsService: OneAnalyticsService,
    private val gson: Gson,
) : StatefulViewModel<CredentialResponse>(application) {

    fun authenticateUser(credentials: List<UserCredentials>) {
        viewModelScope.launch {
            // Loading is emitted before any work, so the screen shows progress until the final
            // state replaces it.
            _localState.emit(VmState.Loading())

            // Bundle additional fields
            val mutableCredentials = mutableListOf<UserCredentials>()
            // The caller's entries are kept as they are and the bundle is appended, so each of the
            // four keys reaches the use case both on its own and inside additionalFields.
            mutableCredentials.addAll(credentials)

            // If a key appears more than once, associate keeps the value of its last occurrence.
            val credentialsMap = credentials.associate { it.key to it.value }
            // A missing key, a null value or a non-String value all become an empty string; for
            // example, zipCode given as the number 12345 is sent as "".
            val additionalFields = AdditionalFields(
                meterNumber = credentialsMap.getByKeyOrDefault("meterNumber", null) as? String ?: "",
                customerNumber = credentialsMap.getByKeyOrDefault("customerNumber", null) as? String ?: "",
                contractNumber = credentialsMap.getByKeyOrDefault("contractNumber", null) as? String ?: "",
                zipCode = credentialsMap.getByKeyOrDefault("zipCode", null) as? String ?: ""
            )

            mutableCredentials.add(UserCredentials("additionalFields", additionalFields))

            // Execute use case
            val response = enrollUseCase.execute(
                credentials = mutableCredentials
            )
            // The identity mapping keeps the response payload unchanged as the state's data.
            val state = response.mapToVmState { it }

            // Track
            if (state is VmState.Success)
                // Tracking runs only on success and happens before the state is emitted.
                analyticsService.trackEvent(
                    params = mapOf(
                        EventType.CONVERSION_SUCCESS to
                                getTrackBundle()
                                    .apply { contextName = "Erfolgreich registriert" }
                    )
                )

            // Emit vm state
            _localState.emit(state)

            // Handle ViewEvents
            handleViewEvents(response = state)
        }
    }

    fun navigateWebUrl(
        url: String,
    ) {
        val destination = OneWidgetLinkService.Destination.WebUrl(
            url = url
        )
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = destination
            )
        )
    }

    private fun handleViewEvents(
        response: VmState<*>
    ) {
        viewModelScope.launch {
            if (response is VmState.Success) {
                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        navDirection = RegisterFragmentDirections.toResult(
                            true, null, null
                        )
                    )
                )
            } else if (response is VmState.NetworkError || response is VmState.Error) {
                // Only a network error that is a bad request and lists the code
                // "msg.username.taken" sets this flag; a plain Error always yields false.
                val showUsernameTakenError = if (response is VmState.NetworkError) {
                    response.isBadRequest()
                            && response.getBadRequestErrorCodes().contains("msg.username.taken")
                } else false

                // Load AppConfig and AuthConfig
                val configContainer: AppConfigContainer by GlobalContext.get().inject()
                // The auth config is chosen by the login variant in the current app config.
                val authConfig = getAuthConfig(loginVariant = configContainer.appConfig().credentials.login)

                when {
                    // The web page opens only when all three conditions hold. Otherwise the
                    // username-taken case falls through to else, which still routes to the
                    // forgot-password screen.
                    showUsernameTakenError && authConfig.showPasswordForgot && authConfig.passwordForgotUrl.isNotBlank() -> {
                        _localViewEvents.send(
                            ViewEvent.Action(
                                ViewAction.ShowWebForgotPassword(url = authConfig.passwordForgotUrl)
                            )
                        )
                    }

                    else -> {
                        val destination =
                            if (response is VmState.NetworkError && response.isBadRequest() && response.getBadRequestErrorCodes()
                                    .contains("msg.username.taken")
                            ) {
                                RegisterFragmentDirections.toForgotPassword()
                            } else {
                                // For a plain Error this is an empty string, for which Gson
                                // returns null, so the result screen receives null for both
                                // subject and body.
                                val errorResponse = (response as? VmState.NetworkError)?.error ?: ""
                                val errorData = runCatching {
                                    Gson().fromJson(errorResponse, RegisterErrorResponse::class.java)
                                }.getOrNull()
                                val error = errorData?.errors?.firstOrNull()
                                RegisterFragmentDirections.toResult(
                                    false,
                                    error?.subject,
                                    error?.body
                                )
                            }
                        _localViewEvents.send(
                            ViewEvent.NavigateTo(
                                navDirection = destination
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Parses the error body as NetworkBadRequestError and returns each entry's code; a null errors
     * list gives an empty list.
     */
    private fun VmState.NetworkError<*>.getBadRequestErrorCodes(): List<String> {
        return runCatching { gson.fromJson(error, NetworkBadRequestError::class.java) }.getOrNull()?.errors?.map { it.code }.orEmpty()
    }
}

/**
 * Falls back to defaultValue both when the key is absent and when it maps to null.
 */
fun Map<String, Any?>.getByKeyOrDefault(key: String, defaultValue: Any?): Any? =
    this[key] ?: defaultValue
