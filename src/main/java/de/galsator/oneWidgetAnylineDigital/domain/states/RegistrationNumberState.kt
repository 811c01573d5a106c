/*
 * Holds the registration number text, defaulting to empty; it is always added to the report
 * answers.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class RegistrationNumberState(
    val registrationNumber: String = ""
)
