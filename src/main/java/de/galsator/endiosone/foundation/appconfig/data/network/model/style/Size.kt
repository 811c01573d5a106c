/*
 * Gson model that reads nullable row and col integers from JSON keys of the same names.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("row") val row: Int?,
    @SerializedName("col") val col: Int?
)
