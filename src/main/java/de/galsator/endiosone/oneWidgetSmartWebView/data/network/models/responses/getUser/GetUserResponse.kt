/*
 * Gson model of the user endpoint body, holding its list of session-setting entries.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser

import com.google.gson.annotations.SerializedName

data class GetUserResponse(
    @SerializedName("sessionSettings")
    val sessionSettings: List<UserResponseKeyValuePair>
)
