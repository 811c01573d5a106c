/*
 * Wraps one AccountContext so it serializes as the JSON body field activeContext.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

import com.google.gson.annotations.SerializedName

data class ContextRequest(
    @SerializedName("activeContext")
    val activeContext: AccountContext
)
