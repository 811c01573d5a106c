/*
 * Wraps a single password string, which is the only field of this request body.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class ResetPasswordRequestBody(
    val password: String
)
