/*
 * Gson model holding light and dark color strings and a luminosity threshold. Every parameter has
 * a default, so a missing key keeps its default.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName

data class DynamicColoring(
    @SerializedName("onLight") val onLight: String? = "",
    @SerializedName("onDark") val onDark: String? = "",
    @SerializedName("luminosityThreshold") val luminosityThreshold: Double? = 0.00
)
