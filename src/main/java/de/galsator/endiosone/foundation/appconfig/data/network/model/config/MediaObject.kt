/*
 * Describes one config media item by id, type string and URL; replay stays null, not false, when
 * its key is missing.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class MediaObject(
    @SerializedName("replay")  val replay: Boolean?,
    @SerializedName("id") val id: Int?,
    @SerializedName("mediaType") val mediaType: String?,
    @SerializedName("url")  val url: String?,
)
