/*
 * Gson fills this model from config JSON; keys like title and primaryCta map to renamed
 * properties, absent keys stay null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class NegativeFeedbackConfirmation(
    @SerializedName("title") val toolbarTitle: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("subline") val subline: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("primaryCta") val buttonText: String?,
)
