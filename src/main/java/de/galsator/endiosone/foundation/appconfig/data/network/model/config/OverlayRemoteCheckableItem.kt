/*
 * Gson-parsed config entry for one checkable item, carrying its text, an optional link and a
 * nullable required flag.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class OverlayRemoteCheckableItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("urlText") val urlText: String?,
)
