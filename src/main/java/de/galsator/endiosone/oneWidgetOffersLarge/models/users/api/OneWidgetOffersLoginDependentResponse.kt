/*
 * Reply to the login-dependent request: a success flag, a message, and an optional error.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersLoginDependentResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null
)
