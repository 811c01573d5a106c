/*
 * An AuthError that carries a status code, a message and a list of ServerError entries.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class RegistrationError(
    val status: Int,
    val errors: List<ServerError>,
    val message: String
) : AuthError
