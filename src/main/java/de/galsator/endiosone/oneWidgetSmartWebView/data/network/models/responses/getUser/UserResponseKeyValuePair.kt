/*
 * One session-setting entry as sent by the server; both key and value may be null.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser

import com.google.gson.annotations.SerializedName

data class UserResponseKeyValuePair(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
