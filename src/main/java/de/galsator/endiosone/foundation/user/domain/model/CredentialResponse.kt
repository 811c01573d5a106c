/*
 * Holds a token and a nullable user id, and isErp is false unless it is given.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class CredentialResponse(
    val token: String,
    val userId: Int?,
    val isErp: Boolean = false
)
