/*
 * Gson model for a border's color string and integer width, both nullable.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Border(
    @SerializedName("color") val color: String?,
    @SerializedName("width") val width: Int?
)
