/*
 * Holds the deletion-forward screen texts and image URL; Gson fills each property from its
 * annotated JSON key, leaving absent keys null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class DeleteProfileForward(
    @SerializedName("body") val bodyText: String?,
    @SerializedName("buttonCloseText") val buttonCloseText: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("navText")  val navText: String?,
)
