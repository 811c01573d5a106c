/*
 * Wraps an endpoint's payload, read from whichever listed JSON key the response uses.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities

import com.google.gson.annotations.SerializedName

data class APIResponse<T>(
    @SerializedName(value = "tickets",
        alternate = ["fileUrl","baths", "capacities", "redirectUrl"]
    )
    val data: T?
)
