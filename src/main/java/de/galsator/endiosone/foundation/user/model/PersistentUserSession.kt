/*
 * Gson-serialized session snapshot whose @SerializedName keys stay fixed even if the properties
 * are renamed, so stored data stays readable; the token may be null, but the state may not.
 */
package de.galsator.endiosone.foundation.user.model

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.token.JWSToken

data class PersistentUserSession(
    @SerializedName("jwsToken")
    val jwsToken: JWSToken?,
    @SerializedName("userState")
    val userState: UserState
)
