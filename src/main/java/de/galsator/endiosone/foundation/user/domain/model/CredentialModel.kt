/*
 * Describes one credential field with a key, caption, type, optional and masked flags, a
 * validation string with its description, a needValidation flag and a nullable list of values.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class CredentialModel(
    val key: String,
    val caption: String,
    val type: String,
    val optional: Boolean,
    val masked: Boolean,
    val validation: String,
    val validationDescription: String,
    val needValidation: Boolean,
    val values: List<String>?
)
