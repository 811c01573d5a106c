/*
 * Pairs two flags that report whether the email was verified and whether it was sent.
 */
package de.galsator.endiosone.foundation.user.domain.model

data class GenerateRecoveryCodeResponse(
    val emailVerified: Boolean,
    val emailSent: Boolean
)
