/*
 * Gson reads a widget's tile reference, which holds only an id and a type.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class WidgetTile(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: String?,
)
