/*
 * Wraps the single flag telling whether registration succeeded.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class RegisterSuccessful(
    val registrationSuccessful: Boolean
)
