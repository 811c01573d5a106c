/*
 * Error body of a failed login; error holds the message shown to the user, or null when the
 * backend sent none.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class LoginError(
    val error: String?
) : AuthError
