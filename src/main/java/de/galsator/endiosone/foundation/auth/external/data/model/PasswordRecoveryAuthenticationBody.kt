/*
 * Request body with a required type; form fields, hash, new password and access key default to
 * null.
 */
package de.galsator.endiosone.foundation.auth.external.data.model

data class PasswordRecoveryAuthenticationBody(
    val mode: String,
    val formFields: List<PasswordRecoveryFormField>? = null,
    val objectHash: String? = null,
    val newPassword: String? = null,
    val shortTermAccessKey: String? = null
)
