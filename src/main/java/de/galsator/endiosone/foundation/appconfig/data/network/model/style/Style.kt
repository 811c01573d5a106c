/*
 * Gson model of one style object from the app configuration JSON. It gathers colors, background
 * image and media, border, corner radius, text styles, tile, tab bar and dynamic-coloring settings
 * into a single value. Gson parses nested types such as Border, Text and TabBar from their own
 * keys.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.style

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MediaObject

/**
 * Every property is nullable because Gson leaves absent keys null. id has no SerializedName
 * annotation, so Gson matches it by the field name. Colors stay as raw strings and are not parsed
 * here.
 */
data class Style(
    val id: Int?,
    @SerializedName("navBarBackgroundColor") val navBarBackgroundColor: String?,
    @SerializedName("backgroundImageURL") val backgroundImageURL: String?,
    @SerializedName("backgroundMedia") val backgroundMedia: MediaObject?,
    @SerializedName("backgroundColors") val backgroundColors: List<String>?,
    @SerializedName("primaryColor") val primaryColor: String?,
    @SerializedName("secondaryColor") val secondaryColor: String?,
    @SerializedName("tertiaryColor") val tertiaryColor: String?,
    @SerializedName("shadowColor") val shadowColor: String?,
    @SerializedName("border") val border: Border?,
    @SerializedName("cornerRadius") val cornerRadius: Int?,
    @SerializedName("texts") val texts: List<Text>?,
    @SerializedName("tile") val tile: Tile?,
    @SerializedName("tabBar") val tabBar: TabBar?,
    @SerializedName("dynamicColoring") val dynamicColoring: DynamicColoring?
)
