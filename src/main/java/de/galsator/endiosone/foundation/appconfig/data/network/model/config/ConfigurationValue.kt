/*
 * Maps one JSON configuration entry through Gson into an id, key and string value, each of which
 * may be null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class ConfigurationValue(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("value")
    val value: String?,
)
