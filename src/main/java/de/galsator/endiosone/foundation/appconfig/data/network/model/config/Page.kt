/*
 * Gson reads one config page: its name, an icon URL, and the widgets and overlays placed on it.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val iconUrl: String?,
    @SerializedName("widgets") val widgets: List<Widget>?,
    @SerializedName("overlays") val overlays: List<OverlayRemoteModel>?,
)
