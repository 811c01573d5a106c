/*
 * Pairs the field groups used for registration and for login.
 */
package de.galsator.endiosone.foundation.model.appconfig.credentials

data class InputFieldsModel(
    val register: CredentialFieldGroupModel,
    val login: CredentialFieldGroupModel
)
