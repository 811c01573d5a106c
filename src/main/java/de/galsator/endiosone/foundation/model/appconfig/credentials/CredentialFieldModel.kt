/*
 * Immutable description of one credential input field, with no defaults.
 */
package de.galsator.endiosone.foundation.model.appconfig.credentials

data class CredentialFieldModel(
    val caption: String,
    val key: String,
    val type: String,
    val optional: Boolean,
    val masked: Boolean,
    val validateRegex: String,
    val validationDescription: String,
    val values: List<String>?,
    val url:String?
)
