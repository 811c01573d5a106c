/*
 * Pairs an optional message with an optional list of BadRequestError entries; either may be null.
 */
package de.galsator.endiosone.foundation.auth.ui.register

data class NetworkBadRequestError(
    val message: String?,
    val errors: List<BadRequestError>?,
)
