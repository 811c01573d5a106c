/*
 * Carries an optional code verifier and URL for additional login fields; either stays null unless
 * supplied.
 */
package de.galsator.endiosone.foundation.model.appconfig.credentials

data class CredentialAdditionalLoginFieldsModel(
    val codeVerifier: String? = null,
    val url: String? = null
)
