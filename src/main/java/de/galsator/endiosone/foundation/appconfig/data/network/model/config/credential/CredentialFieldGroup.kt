/*
 * Gson model that groups credential fields with their type, subType and nested config. The field
 * list and nested objects are null when the JSON omits them.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config.credential

import com.google.gson.annotations.SerializedName

data class CredentialFieldGroup(
    @SerializedName("available") val available: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("subType") val subType: String?,
    @SerializedName("fields") val fields: List<CredentialField>?,
    @SerializedName("config") val config: CredentialConfig?,
    @SerializedName("additionalLoginFields") val additionalLoginFields: CredentialAdditionalLoginFields?
)
