/*
 * Gson turns a JSON config object into this immutable value, matching each property to the key in
 * its SerializedName annotation. Every property is nullable, so an absent key or an explicit null
 * leaves that property null, and callers must supply their own defaults. As a data class it gets
 * equals, hashCode, copy and toString over all properties.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential

import com.google.gson.annotations.SerializedName

/**
 * Four properties differ from their JSON keys: registrationSuccessTitle, SubTitle, ImageUrl and
 * ButtonText read the confirmationScreen keys. Renaming the Kotlin properties does not change
 * parsing, but editing an annotation string leaves that property null unless the JSON changes too.
 * The three Boolean flags can be null as well as false.
 */
data class CredentialConfig(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("navBarTitle")
    val navBarTitle: String?,
    @SerializedName("registerButtonText")
    val registerButtonText: String?,
    @SerializedName("passwordForgotButtonText")
    val passwordForgotButtonText: String?,
    @SerializedName("passwordForgotUrl")
    val passwordForgotUrl: String?,
    @SerializedName("passwordRecoveryAuthenticationHeadline")
    val passwordRecoveryAuthenticationHeadline: String?,
    @SerializedName("passwordRecoveryAuthenticationDescription")
    val passwordRecoveryAuthenticationDescription: String?,
    @SerializedName("passwordRecoveryDescription")
    val passwordRecoveryDescription: String?,
    @SerializedName("passwordRecoveryHeadline")
    val passwordRecoveryHeadline: String?,
    @SerializedName("passwordRecoveryHintText")
    val passwordRecoveryHintText: String?,
    @SerializedName("passwordRecoveryMethod")
    val passwordRecoveryMethod: String?,
    @SerializedName("passwordRecoveryRegEx")
    val passwordRecoveryRegEx: String?,
    @SerializedName("isBiometricEnabled")
    val isBiometricEnabled: Boolean?,
    @SerializedName("showPasswordForgot")
    val showPasswordForgot: Boolean?,
    @SerializedName("showDataSecurity")
    val showDataSecurity: Boolean?,
    @SerializedName("dataSecurityText")
    val dataSecurityText: String?,
    @SerializedName("dataSecurityUrl")
    val dataSecurityUrl: String?,
    @SerializedName("dataSecurityAcceptanceText")
    val dataSecurityAcceptanceText: String?,
    @SerializedName("confirmationScreenTitle")
    val registrationSuccessTitle: String?,
    @SerializedName("confirmationScreenSubTitle")
    val registrationSuccessSubTitle: String?,
    @SerializedName("confirmationScreenImage")
    val registrationSuccessImageUrl: String?,
    @SerializedName("confirmationScreenButtonText")
    val registrationSuccessButtonText: String?
)
