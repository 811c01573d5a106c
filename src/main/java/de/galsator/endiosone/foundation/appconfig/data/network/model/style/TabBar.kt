/*
 * Gson model for the tab bar styling found under a style's tabBar key.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

/**
 * Colors are kept as unparsed strings. A JSON empty array for backgroundColors gives an empty
 * list, while a missing key gives null.
 */
data class TabBar(
    @SerializedName("id") val id: Int?,
    @SerializedName("font") val font: Font?,
    @SerializedName("size") val size: Int?,
    @SerializedName("activeColor") val activeColor: String?,
    @SerializedName("inactiveColor") val inactiveColor: String?,
    @SerializedName("backgroundColors") val backgroundColors: List<String>?
)
