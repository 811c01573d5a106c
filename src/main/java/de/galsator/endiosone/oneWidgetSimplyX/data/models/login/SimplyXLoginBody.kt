/*
 * Request body of the loyalty points login: the e-mail address and password the user entered,
 * sent as JSON by Gson under the SerializedName keys.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.models.login

import com.google.gson.annotations.SerializedName

data class SimplyXLoginBody(
    @SerializedName(value = "email")
    val email: String,
    @SerializedName(value = "password")
    val password: String,
)
