/*
 * Drives the login screen: it checks entered credentials against fields built from app config,
 * submits them through the login use case, and publishes loading, success or error states through
 * the inherited state flow. Biometric login works in two halves. After a successful prompt,
 * persistCredentials encrypts the credentials into shared preferences. Later,
 * authenticateFromBiometricPrompt decrypts them with the prompt's cipher and passes them to
 * authenticateUser. Registration and password recovery are routed by config either to in-app
 * navigation events or to web URLs through the widget link service. setupUserInfoFields must run
 * before doValidation, because validation only checks fields that are already loaded.
 */
package de.galsator.endiosone.foundation.auth.ui.login

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.biometrics.CryptographyManager
import de.galsator.endiosone.foundation.auth.ui.getAuthConfig
import de.galsator.endiosone.foundation.auth.ui.getAuthFields
import de.galsator.endiosone.foundation.auth.ui.RedirectViewModel
import de.galsator.endiosone.foundation.auth.ui.cssAccountCheck.CssAccountCheckActivity
import de.galsator.endiosone.foundation.auth.ui.register.external.getRegisterUrl
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.domain.usecase.login.LoginUseCase
import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCase
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * Inherits the _localState flow and _localViewEvents channel from RedirectViewModel, and every
 * result of this class is reported through those two.
 */
class LoginViewModel(
    tileDataContainer: TileDataContainer,
    gson: Gson,
    private val activateBiometricsUseCase: ActivateBiometricsUseCase,
    private val analyticsService: OneAnalyticsService,
    private val appConfigContainer: AppConfigContainer,
    private val application: Application,
    private val cryptographyManager: CryptographyManager,
    private val loginUseCase: LoginUseCase,
    private val userService: OneUserService,
    private val widgetLinkService: OneWidgetLinkService
) : RedirectViewModel<CredentialResponse>(application, gson, widgetLinkService, tileDataContainer) {

    /**
     * Evaluated once at construction, and both type EXTERNAL and subType WEBVIEW must match. Any
     * other combination sends registration to the in-app register screen.
     */
    private val isExternalRegister =
        appConfigContainer.appConfig().credentials.register.type == "EXTERNAL" &&
                appConfigContainer.appConfig().credentials.register.subType == "WEBVIEW"


    /**
     * Read through a getter on every access, unlike registerAvailable and loginConfig, which
     * capture the config once at construction.
     */
    private val isBiometricEnabled: Boolean
        get() = appConfigContainer.appConfig().credentials.login.config.isBiometricEnabled

    val userLoggedInWithoutErp get() = userService.isLoggedIn() && !userService.isLoggedInWithErp()

    /**
     * Re-read from shared preferences on each access, so a null result means no credentials have
     * been persisted yet.
     */
    private val ciphertextWrapper get() = cryptographyManager.getCiphertextWrapperFromSharedPrefs()
    val credentialsAreStored get() = ciphertextWrapper != null
    /**
     * Both the user-level permission from the use case and the app config flag must be true.
     */
    val userCanSaveBiometrics get() = activateBiometricsUseCase.userCanActivateBiometrics && isBiometricEnabled
    val registerAvailable: Boolean = appConfigContainer.appConfig().flags.registerAvailable

    /**
     * Null when nothing is stored or the cipher cannot be initialised. The stored initialisation
     * vector is passed in so the cipher matches the one that produced the ciphertext.
     */
    val cryptoForDecryption: BiometricPrompt.CryptoObject?
        get() = ciphertextWrapper?.let {
            val cipher = cryptographyManager.getInitializedCipherForDecryption(
                ENCRYPTION_KEY_ALIAS, it.initializationVector
            ) ?: return@let null
            BiometricPrompt.CryptoObject(cipher)
        }

    val cryptoForEncryption: BiometricPrompt.CryptoObject?
        get() = cryptographyManager.getInitializedCipherForEncryption(ENCRYPTION_KEY_ALIAS)
            ?.let { BiometricPrompt.CryptoObject(it) }

    val loginConfig = getAuthConfig(appConfigContainer.appConfig().credentials.login)
    val accountCheckEnabled = appConfigContainer.appConfig().cssAccountCheck?.active == true
    /**
     * Empty until setupUserInfoFields runs, and while empty doValidation accepts every input.
     */
    var loginFields: List<CredentialModel> = emptyList()

    /**
     * Each missing piece returns silently without emitting any state, so a failed decryption
     * produces no error for the UI.
     */
    fun authenticateFromBiometricPrompt(authResult: BiometricPrompt.AuthenticationResult) {
        val encryptedData = ciphertextWrapper ?: return
        val cipher = authResult.cryptoObject?.cipher ?: return
        val decryptedData = cryptographyManager.decryptData(encryptedData.ciphertext, cipher) ?: return
        authenticateUser(decryptedData.toUserCredentials)
    }

    /**
     * Returns false only when the prompt result carries no cipher; otherwise it encrypts the
     * credentials' plain-text form and persists it.
     */
    fun persistCredentials(
        credentials: List<UserCredentials>, authResult: BiometricPrompt.AuthenticationResult
    ): Boolean {
        val cipher = authResult.cryptoObject?.cipher ?: return false
        val plaintextString = credentials.toPlainText
        val encryptedData =
            cryptographyManager.encryptData(plaintextString, cipher)
        cryptographyManager.persistCiphertextWrapperToSharedPrefs(encryptedData)
        return true
    }

    fun setUserBiometricsAgreement(userAgrees: Boolean) {
        activateBiometricsUseCase.setActive(userAgrees)
    }

    /**
     * Sorting descending on a boolean puts the email field first while the others keep their
     * order, e.g. [password, email, phone] becomes [email, password, phone].
     */
    fun setupUserInfoFields(defaultValidationDescription: String) {
        loginFields = getAuthFields(
            credentialsConfig = appConfigContainer.appConfig().credentials.login,
            defaultValidationDescription = defaultValidationDescription
        )
            .sortedByDescending { it.key == "email" }
    }

    fun authenticateUser(credentials: List<UserCredentials>) {
        viewModelScope.launch {
            // Loading is emitted before the suspending login call so the UI can show progress
            // while it runs.
            _localState.emit(VmState.Loading())
            val response = loginUseCase.execute(credentials)
            val state = response.mapToVmState { it }
            _localState.emit(state)
            // Only a network error with code 401 calls delete on the biometrics use case; other
            // errors leave it untouched.
            if (state is VmState.NetworkError && state.code == ERROR_CODE_UNAUTHENTICATED) {
                activateBiometricsUseCase.delete()
            }
            when (state) {
                is VmState.Success -> {
                    // Only a successful login is tracked, as a conversion event.
                    trackEvent(
                        name = "Login erfolgreich",
                        type = EventType.CONVERSION_SUCCESS
                    )
                }

                else -> {}
            }
        }
    }

    fun goToCssAccountCheck() {
        viewModelScope.launch {
            val intent = Intent(
                application,
                CssAccountCheckActivity::class.java
            )

            // The activity is started from the application context rather than an activity, which
            // requires the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }

    /**
     * Returns at the first failing credential with its key and the field's description.
     * Credentials with no matching field, or whose field has needValidation false, always pass.
     * Pattern.matches needs the whole value to match, so a pattern of four digits rejects "12345".
     */
    fun doValidation(credentials: List<UserCredentials>): ValidationResult {
        credentials.forEach {
            // find form field matching key on credential
            val field = loginFields.find { field -> field.key == it.key }
            // do regex compare
            if (field != null && field.needValidation && !Pattern.matches(field.validation, it.value.toString())) {
                return ValidationResult(false, it.key, field.validationDescription)
            }
        }
        return ValidationResult(true)
    }

    fun registerClicked() {
        // The external web route falls through to the error state when no URL is configured or
        // when navigateTo returns null.
        if (isExternalRegister) {
            val url = getRegisterUrl(appConfigContainer.appConfig().credentials.register)
            if (url != null) {
                trackEvent(
                    name = "Webview: Registrierung",
                    type = EventType.SCREEN_VIEW
                )
                val navs = widgetLinkService.navigateTo(
                    navigationParams = OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Other,
                        destination = OneWidgetLinkService.Destination.WebUrl(url)
                    )
                )
                // A non-null navigation result means the web page was opened, so no error is
                // emitted.
                if (navs != null) return
            }
            viewModelScope.launch {
                _localState.emit(
                    VmState.Error(
                        application.getString(
                            de.galsator.endiosone.foundation.auth.R.string.registration_not_available
                        )
                    )
                )
            }

        } else {
            viewModelScope.launch {
                _localViewEvents.send(ViewEvent.NavigateTo(LoginFragmentDirections.toRegister(null)))
            }
        }
    }

    fun passwordForgotClicked() {
        Log.d("LoginViewModel", "loginConfig.passwordRecoveryMethod: ${loginConfig.passwordRecoveryMethod}")
        // Three recovery methods are recognised; any other value emits a localised error naming
        // the method and logs it.
        when (loginConfig.passwordRecoveryMethod) {
            "NATIVE_INTERNAL" ->
                viewModelScope.launch {
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(LoginFragmentDirections.toForgotPassword())
                    )
                }

            "URL" -> {
                trackEvent(
                    name = "Webview: Passwort zurücksetzen",
                    type = EventType.SCREEN_VIEW
                )
                // The navigation result is ignored here, so a failed navigation produces no error
                // state, unlike registerClicked.
                widgetLinkService.navigateTo(
                    navigationParams = OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Other,
                        destination = OneWidgetLinkService.Destination.WebUrl(loginConfig.passwordForgotUrl)
                    )
                )
            }
            "NATIVE_EXTERNAL" ->
                viewModelScope.launch {
                    _localViewEvents.send(
                        ViewEvent.NavigateTo(LoginFragmentDirections.toPasswordAuthentication())
                    )
                }
            else -> {
                viewModelScope.launch {
                    _localState.emit(
                        VmState.Error(
                            application.getString(
                                de.galsator.endiosone.foundation.auth.R.string.unknown_password_recovery_method_error,
                                loginConfig.passwordRecoveryMethod
                            )
                        )
                    )
                }
                Log.e("LoginViewModel", "Unknown password recovery method: ${loginConfig.passwordRecoveryMethod}")
            }
        }
    }

    fun trackEvent(
        name: String? = null,
        type: EventType
    ) {
        // Starts from the bundle returned by getTrackBundle and sets contextName to the given
        // name, which is null when omitted.
        val trackBundleLogin =
            getTrackBundle().apply {
                contextName = name
            }
        analyticsService.trackEvent(
            params =
            mapOf(
                type to trackBundleLogin
            )
        )
    }

    companion object {
        /**
         * The same alias is used for both the encryption and decryption ciphers. Changing it would
         * leave previously stored ciphertext undecryptable with the new key.
         */
        private const val ENCRYPTION_KEY_ALIAS = "biometric_sample_encryption_key"
    }
}

/*
 * Converts credentials between a JSON form of AuthUserCredentials and a list of key/value
 * UserCredentials, in both directions.
 */
// Joined into one string; lookups below split it back into whole keys and compare exactly
private val userKeys = listOf("email", "customerUsername", "customerNumber", "externalCustomerNumber").joinToString()
private const val SECRET_KEY_NAME = "biometric_sample_encryption_key"
private const val PASSWORD_RECOVERY_METHOD_URL = "URL"
private const val PASSWORD_RECOVERY_METHOD_NATIVE_INTERNAL = "NATIVE_INTERNAL"
private const val PASSWORD_RECOVERY_METHOD_NATIVE_EXTERNAL = "NATIVE_EXTERNAL"

internal const val ERROR_CODE_UNAUTHENTICATED = 401


internal val String.toUserCredentials: List<UserCredentials>
    get() {
        val authUserCredentials = Gson().fromJson(this, AuthUserCredentials::class.java)
        // Always yields three entries in fixed order: the identifier under its own key, then the
        // password, then the postal code.
        return listOf(
            UserCredentials(authUserCredentials.key, authUserCredentials.user),
            UserCredentials("password", authUserCredentials.password),
            UserCredentials("postalCode", authUserCredentials.postalCode),
        )
    }

internal val List<UserCredentials>.toPlainText: String
    get() {
        // The first entry whose key matches wins, so its key and value become the identifier.
        val user = this.find { it.key in userKeys.split(", ") }
        val key = user?.key ?: ""
        // A missing or non-String identifier or password becomes an empty field rather than
        // failing.
        val userName = (user?.value as? String) ?: ""
        val password = (find { it.key == "password" }?.value as? String) ?: ""
        // Uses toString, so a numeric postal code is kept: 12345 becomes "12345".
        val postalCode = find { it.key == "postalCode" }?.value?.toString() ?: ""
        val authUserCredentials = AuthUserCredentials(
            key = key, user = userName, password = password, postalCode = postalCode
        )
        return Gson().toJson(authUserCredentials)
    }
