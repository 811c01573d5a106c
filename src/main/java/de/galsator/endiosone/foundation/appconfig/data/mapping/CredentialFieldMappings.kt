package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential.CredentialAdditionalLoginFields
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential.CredentialConfig
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential.CredentialField
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential.CredentialFieldGroup
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialAdditionalLoginFieldsModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialConfigModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldModel

/**
 * A group without fields maps to an empty list. Otherwise the fields keep the network list's
 * order, because map preserves order.
 */
internal fun CredentialFieldGroup.toDomain(): CredentialFieldGroupModel =
    CredentialFieldGroupModel(
        available = available ?: false,
        type = type ?: "",
        subType = subType ?: "",
        fields = fields?.map { it.toDomain() } ?: listOf(),
        config = config.toDomain(),
        additionalLoginFields = additionalLoginFields.toDomain()
    )

/**
 * The network property validateRegex feeds validateRegEx. The values and url properties get no
 * default and are copied as given.
 */
private fun CredentialField.toDomain(): CredentialFieldModel =
    CredentialFieldModel(
        caption = caption ?: "",
        key = key ?: "",
        type = type ?: "",
        optional = optional ?: false,
        masked = masked ?: false,
        validateRegex = validateRegex ?: "",
        validationDescription = validationDescription ?: "",
        values = values,
        url = url
    )

/**
 * Declared on a nullable receiver so that a group with no config still gets a
 * CredentialConfigModel instead of null.
 */
private fun CredentialConfig?.toDomain(): CredentialConfigModel {
    return if (this != null) {
        CredentialConfigModel(
            title = title ?: "",
            subtitle = subTitle ?: "",
            buttonText = buttonText ?: "",
            navBarTitle = navBarTitle ?: "",
            registerButtonText = registerButtonText ?: "",
            passwordForgotButtonText = passwordForgotButtonText ?: "",
            passwordForgotUrl = passwordForgotUrl ?: "",
            passwordRecoveryAuthenticationHeadline = passwordRecoveryAuthenticationHeadline ?: "",
            passwordRecoveryAuthenticationDescription = passwordRecoveryAuthenticationDescription
                ?: "",
            passwordRecoveryDescription = passwordRecoveryDescription ?: "",
            passwordRecoveryHeadline = passwordRecoveryHeadline ?: "",
            passwordRecoveryHintText = passwordRecoveryHintText,
            passwordRecoveryMethod = passwordRecoveryMethod ?: "",
            passwordRecoveryRegEx = passwordRecoveryRegEx ?: "",
            showPasswordForgot = showPasswordForgot ?: false,
            showDataSecurity = showDataSecurity ?: false,
            isBiometricEnabled = isBiometricEnabled ?: false,
            dataSecurityText = dataSecurityText ?: "",
            dataSecurityUrl = dataSecurityUrl ?: "",
            dataSecurityAcceptanceText = dataSecurityAcceptanceText ?: "",
            registrationSuccessTitle = registrationSuccessTitle ?: "",
            registrationSuccessSubTitle = registrationSuccessSubTitle ?: "",
            registrationSuccessImageUrl = registrationSuccessImageUrl,
            registrationSuccessButtonText = registrationSuccessButtonText ?: "",
        )
    } else {
        // An absent config yields the model built by its no-argument constructor.
        CredentialConfigModel()
    }
}

/**
 * Unlike the config mapper, this one keeps null. An absent section therefore stays null in the
 * domain model instead of being replaced by a default object.
 */
private fun CredentialAdditionalLoginFields?.toDomain(): CredentialAdditionalLoginFieldsModel? =
    if (this != null) {
        CredentialAdditionalLoginFieldsModel(
            codeVerifier = codeVerifier,
            url = url
        )
    } else {
        null
    }
