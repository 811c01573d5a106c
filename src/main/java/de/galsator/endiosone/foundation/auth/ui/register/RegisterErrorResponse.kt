/*
 * Holds a non-null list of RegisterErrorResponseError entries, each with optional subject and
 * body.
 */
package de.galsator.endiosone.foundation.auth.ui.register

data class RegisterErrorResponse(
    val errors: List<RegisterErrorResponseError>,
)
