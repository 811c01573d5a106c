/*
 * Gson model for a tile's style from the config response; id, spacing, border and background
 * colors are nullable for fields that may be absent.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Tile(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("spacing")
    val spacing: Int?,
    @SerializedName("border")
    val border: Border?,
    @SerializedName("backgroundColors")
    val backgroundColors: List<String>?
)
