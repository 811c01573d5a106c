/*
 * Login result with a token, return code, error text and success flag.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class LoginResponse(
    val token: String,
    val returnCode: String,
    val errorMessage: String,
    val additionalFields: LoginSuccessful
)
