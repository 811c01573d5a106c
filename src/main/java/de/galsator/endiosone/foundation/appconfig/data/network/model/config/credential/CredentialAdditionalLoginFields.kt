/*
 * Gson maps a JSON object's codeVerifier and url keys here; either may be null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential

import com.google.gson.annotations.SerializedName

class CredentialAdditionalLoginFields(
    @SerializedName("codeVerifier")
    val codeVerifier: String?,
    @SerializedName("url")
    val url: String?
)
