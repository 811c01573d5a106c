/*
 * Gson model for one entry of a style's texts list, with nested Margin and Font.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

/**
 * type is kept as a raw string and is not checked here. Any key missing from the JSON leaves its
 * property null.
 */
data class Text(
    @SerializedName("type") val type: String?,
    @SerializedName("size") val size: Int?,
    @SerializedName("color") val color: String?,
    @SerializedName("margin") val margin: Margin?,
    @SerializedName("kerning") val kerning: Int?,
    @SerializedName("lineSpacing") val lineSpacing: Int?,
    @SerializedName("font") val font: Font?
)
