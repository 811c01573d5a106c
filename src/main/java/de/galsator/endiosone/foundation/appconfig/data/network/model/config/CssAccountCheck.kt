/*
 * Holds the texts, an image, a website label and link, and a close label for an account check
 * view, plus an active flag that defaults to false.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class CssAccountCheck(
    @SerializedName("navTitle") val navTitle: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("websiteLabel") val websiteLabel: String?,
    @SerializedName("websiteURL") val websiteURL: String?,
    @SerializedName("closeCTA") val closeCTA: String?,
    @SerializedName("active") val active: Boolean = false
)
