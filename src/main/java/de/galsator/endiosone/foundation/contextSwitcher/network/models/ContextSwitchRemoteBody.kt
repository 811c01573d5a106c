/*
 * Request body for the PATCH call. Gson serializes it as an object with a single activeContext
 * field.
 */
package de.galsator.endiosone.foundation.contextSwitcher.network.models

import com.google.gson.annotations.SerializedName

data class ContextSwitchRemoteBody(
    @SerializedName("activeContext")
    val activeContext: ContextSwitchContextRemoteModel
)
