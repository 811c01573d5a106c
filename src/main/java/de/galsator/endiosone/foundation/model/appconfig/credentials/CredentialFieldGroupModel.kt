/*
 * Immutable value describing a group of credential input fields.
 */
package de.galsator.endiosone.foundation.model.appconfig.credentials

/**
 * Defaults yield an unavailable, empty group; only additionalLoginFields is nullable.
 */
data class CredentialFieldGroupModel(
    val available: Boolean = false,
    val type: String = "",
    val subType: String = "",
    val fields: List<CredentialFieldModel> = emptyList(),
    val config: CredentialConfigModel = CredentialConfigModel(),
    val additionalLoginFields: CredentialAdditionalLoginFieldsModel? = null
)
