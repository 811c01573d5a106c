package de.galsator.endiosone.foundation.model.appconfig.credentials

/**
 * Defines configuration fields for auth and credential screens.
 */
data class CredentialConfigModel(
    val title: String = "",
    val subtitle: String = "",
    val buttonText: String = "",
    val navBarTitle: String = "",
    val registerButtonText: String = "",
    val passwordForgotButtonText: String = "",
    val passwordForgotUrl: String = "",
    val passwordRecoveryAuthenticationHeadline: String = "",
    val passwordRecoveryAuthenticationDescription: String = "",
    val passwordRecoveryDescription: String = "",
    val passwordRecoveryHeadline: String = "",
    val passwordRecoveryHintText: String? = null,
    val passwordRecoveryMethod: String = "",
    val passwordRecoveryRegEx: String = "",
    val showPasswordForgot: Boolean = false,
    val showDataSecurity: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val dataSecurityText: String = "",
    val dataSecurityUrl: String = "",
    val dataSecurityAcceptanceText: String = "",
    val registrationSuccessTitle: String = "",
    val registrationSuccessSubTitle: String = "",
    val registrationSuccessImageUrl: String? = null,
    val registrationSuccessButtonText: String = ""
)
