/*
 * Gson-mapped context. Key and label are nullable, so a property missing from the JSON becomes
 * null.
 */
package de.galsator.endiosone.foundation.contextSwitcher.network.models

import com.google.gson.annotations.SerializedName

data class ContextSwitchContextRemoteModel(
    @SerializedName("key")
    val key: String?,
    @SerializedName("label")
    val label: String?
)
