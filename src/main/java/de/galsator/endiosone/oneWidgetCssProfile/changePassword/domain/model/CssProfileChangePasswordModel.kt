/*
 * What the app keeps of a password change answer: the backend's message (empty when it sent none).
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.model

data class CssProfileChangePasswordModel(
    val message: String
)
