/*
 * Gson model for the four integer margin sides, top, right, bottom and left, each null when its
 * key is missing.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Margin(
    @SerializedName("top") val top: Int?,
    @SerializedName("right") val right: Int?,
    @SerializedName("bottom") val bottom: Int?,
    @SerializedName("left") val left: Int?
)
