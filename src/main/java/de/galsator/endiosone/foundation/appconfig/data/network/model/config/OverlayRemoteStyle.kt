/*
 * Gson parses one overlay's styling block from the app config JSON into this class, with colors
 * sent as strings next to on/off flags. Each @SerializedName fixes the JSON key, so the wire name
 * stays put when the property name differs.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields without running the constructor, so a missing boolean key reads as false,
 * and backgroundShapeTransparency arrives as backgroundShapeAlpha.
 */
data class OverlayRemoteStyle(
    @SerializedName("backgroundType") val backgroundType: OverlayRemoteBackgroundType,
    @SerializedName("backgroundImage") val backgroundImageUrl: String?,
    @SerializedName("voiceOverText") val voiceOverText: String?,
    @SerializedName("overlayUpperColor") val overlayUpperColor: String?,
    @SerializedName("overlayLowerColor") val overlayLowerColor: String?,
    @SerializedName("dynamicTextColor") val dynamicTextColor: Boolean,
    @SerializedName("backgroundShape") val backgroundShape: Boolean,
    @SerializedName("backgroundShapeColor") val backgroundShapeColor: String?,
    @SerializedName("backgroundShapeTransparency") val backgroundShapeAlpha: Int?,
    @SerializedName("customInteractionColor") val customInteractionColor: Boolean,
    @SerializedName("customInteractionColorHEX") val customInteractionColorHex: String?,
)
