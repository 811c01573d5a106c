/*
 * Gson model describing a font by id, type, url, name, applicationId and fontFamily. Each value is
 * nullable and stays null when its key is absent.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Font(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("applicationId") val applicationId: Int?,
    @SerializedName("fontFamily") val fontFamily: String?
)
