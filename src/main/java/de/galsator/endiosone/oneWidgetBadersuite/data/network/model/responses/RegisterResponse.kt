/*
 * Holds a registration reply: return code, error message and success flag.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class RegisterResponse(
    val additionalFields: RegisterSuccessful,
    val returnCode: String,
    val errorMessage: String
)
