/*
 * Gson maps the rating dialog texts, with headline, subline, primaryCta and secondaryCta read into
 * title, message and the button labels.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class RatingDialog(
    @SerializedName("headline") val title: String?,
    @SerializedName("subline") val message: String?,
    @SerializedName("primaryCta") val positiveButtonText: String?,
    @SerializedName("secondaryCta") val negativeButtonText: String?,
)
