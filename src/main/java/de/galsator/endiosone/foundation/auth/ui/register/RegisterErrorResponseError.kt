/*
 * Holds an optional subject and body, both null when not given.
 */
package de.galsator.endiosone.foundation.auth.ui.register

data class RegisterErrorResponseError(
    val subject: String? = null,
    val body: String? = null,
)
