/*
 * Wraps one defaultMessage string, and RegistrationError holds a list of these.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class ServerError(
    val defaultMessage: String
)
