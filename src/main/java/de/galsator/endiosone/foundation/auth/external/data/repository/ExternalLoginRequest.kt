/*
 * Holds the authorization code and optional verifier that login serializes to JSON.
 */
package de.galsator.endiosone.foundation.auth.external.data.repository

internal data class ExternalLoginRequest(
    val code: String,
    val codeVerifier: String?,
)
