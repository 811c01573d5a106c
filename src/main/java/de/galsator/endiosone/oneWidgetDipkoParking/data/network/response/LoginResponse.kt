/*
 * Carries a token and numeric user id; both fields are nullable.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class LoginResponse(
    val token: String?,
    val userId: Int?
)
