/*
 * Gson-mapped response shared by both calls. Every field is nullable, so properties missing from
 * the JSON arrive as null.
 */
package de.galsator.endiosone.foundation.contextSwitcher.network.models

import com.google.gson.annotations.SerializedName

data class ContextSwitchRemoteModel(
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("contexts")
    val contexts: List<ContextSwitchContextRemoteModel>?,
    @SerializedName("activeContext")
    val activeContext: ContextSwitchContextRemoteModel?
)
