/*
 * Gson reads one widget entry of a page: its id and type, its layout position and size, an
 * optional tile and its configuration values.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Position
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Size

/**
 * Renaming a property here leaves parsing intact, since the JSON keys such as configValues stay
 * fixed.
 */
data class Widget(
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("position") val position: Position?,
    @SerializedName("size") val size: Size?,
    @SerializedName("tile") val tile: WidgetTile?,
    @SerializedName("configValues") val configurationValues: List<ConfigurationValue>?,
    @SerializedName("name") val name: String?,
)
