/*
 * Carries negative-feedback capture texts from the config JSON.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class NegativeFeedbackCapture(
    @SerializedName("title") val toolbarTitle: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("subline") val subline: String?,
    @SerializedName("primaryCta") val buttonText: String?,
)
