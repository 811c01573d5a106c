/*
 * Holds the texts, image, cancel button label and a URL for a failed profile deletion; unlike the
 * confirmation, it has no confirm button text.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class DeleteProfileFailure(
    @SerializedName("body") val bodyText: String?,
    @SerializedName("buttonCancelText") val buttonCancelText: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("navText") val navText: String?,
    @SerializedName("url") val url: String?
)
