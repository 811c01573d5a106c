/*
 * Converts app-config credential definitions into user-domain credential models. It also supplies
 * a default config and a fallback validation message.
 */
package de.galsator.endiosone.foundation.auth.ui

import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialConfigModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldModel
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel

val CredentialFieldGroupModel.authConfig
    get() = config.orDefault()

@JvmName("authConfigOf")
fun CredentialFieldGroupModel.getAuthConfig() = authConfig

@JvmName("authConfigFor")
fun getAuthConfig(loginVariant: CredentialFieldGroupModel) = loginVariant.authConfig

/**
 * Used when no config is set: strings become empty, nullable fields become null and flags become
 * false.
 */
private fun CredentialConfigModel?.orDefault() =
    this ?: CredentialConfigModel()

fun CredentialFieldGroupModel.getAuthFields(defaultValidationDescription: String) =
    fields.map { it.toCredentialModel(defaultValidationDescription) }

@JvmName("authFieldsOf")
fun getAuthFields(credentialsConfig: CredentialFieldGroupModel, defaultValidationDescription: String) =
    credentialsConfig.getAuthFields(defaultValidationDescription)

private fun CredentialFieldModel.toCredentialModel(defaultValidationDescription: String) =
    CredentialModel(
        key = key,
        caption = caption,
        type = type,
        optional = optional,
        masked = masked,
        validation = validateRegex,
        validationDescription = validationDescription.orDefault(defaultValidationDescription),
        needValidation = (validateRegex.isNotBlank() || type == "Boolean") && !optional,
        values = values,
    )

/**
 * Only an exactly empty description falls back; whitespace-only text is kept as is.
 */
private fun String.orDefault(defaultValidationDescription: String) =
    takeUnless { it.isEmpty() } ?: defaultValidationDescription
