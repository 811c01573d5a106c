/*
 * Gson model for one credential input field read from app configuration JSON. Every property is
 * nullable, so a key the JSON leaves out comes through as null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "validation" is read into validateRegex, so the Kotlin name differs from the JSON
 * name.
 */
data class CredentialField(
    @SerializedName("caption") val caption: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("optional") val optional: Boolean?,
    @SerializedName("masked") val masked: Boolean?,
    @SerializedName("validation") val validateRegex: String?,
    @SerializedName("validationDescription") val validationDescription: String?,
    @SerializedName("values") val values: List<String>?,
    @SerializedName("url") val url: String?
)
