/*
 * The e-mail and password sent to sign in.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class LoginRequest(
    val email: String,
    val password: String
)
