/*
 * Holds only an object hash, which is null when absent.
 */
package de.galsator.endiosone.foundation.auth.external.data.model

data class SubmitAuthenticationResponse(
    val objectHash: String? = null
)
