/*
 * Holds a result string together with a boolean flag that marks an error.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class ResetPasswordResponse(
    val result: String,
    val error: Boolean
)
