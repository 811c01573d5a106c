/*
 * Carries the headline, body, image URL and nav text parsed from the profile-deletion success
 * section of the config JSON.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class DeleteProfileSuccess(
    @SerializedName("body") val bodyText: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("navText")  val navText: String?,
)
