/*
 * Gson model for a row and column placement whose properties are mutable vars.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName("row") var row: Int?,
    @SerializedName("col") var col: Int?
)
