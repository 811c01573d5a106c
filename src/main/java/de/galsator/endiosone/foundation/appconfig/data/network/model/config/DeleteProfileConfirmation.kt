/*
 * Holds the texts, image URL and both button labels for confirming a profile deletion; the JSON
 * keys body and image are read into bodyText and imageUrl.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class DeleteProfileConfirmation(
    @SerializedName("body") val bodyText: String?,
    @SerializedName("buttonCancelText") val buttonCancelText: String?,
    @SerializedName("buttonConfirmText") val buttonConfirmText: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("navText") val navText: String?
)
