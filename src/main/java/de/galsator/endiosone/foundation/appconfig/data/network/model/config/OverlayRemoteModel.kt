/*
 * Gson maps one remote overlay object from config JSON onto this model, nesting checkable items
 * and a style; every property is nullable when its key is absent.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * JSON key checkboxes fills checkableItems; timestampFrom and timestampTo are kept as raw Long
 * values without conversion.
 */
data class OverlayRemoteModel(
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("checkboxes") val checkableItems: List<OverlayRemoteCheckableItem>?,
    @SerializedName("description") val description: String?,
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("showCount") val showCount: Int?,
    @SerializedName("timestampFrom") val timestampFrom: Long?,
    @SerializedName("timestampTo") val timestampTo: Long?,
    @SerializedName("url") val url: String?,
    @SerializedName("urlText") val urlText: String?,
    @SerializedName("style") val style: OverlayRemoteStyle?,
)
