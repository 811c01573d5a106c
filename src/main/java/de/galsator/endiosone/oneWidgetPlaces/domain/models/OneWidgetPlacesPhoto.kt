/*
 * One photo of a place as the Places web service names it: its reference for the photo endpoint
 * and its size in pixels.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

import com.google.gson.annotations.SerializedName

data class OneWidgetPlacesPhoto(
    @SerializedName("photo_reference")
    val photoReference: String,
    val width: Int? = null,
    val height: Int? = null
)
