/*
 * Flat login credentials that the login extensions read from and write to JSON.
 */
package de.galsator.endiosone.foundation.auth.ui.login

data class AuthUserCredentials(
    val key: String,
    val user: String,
    val password: String,
    val postalCode: String
)
