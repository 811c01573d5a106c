/*
 * Gson-mapped response envelope carrying either an error or the event payload.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class EventContentModel(
    @SerializedName("error")
    var error: ErrorModel? = null,

    @SerializedName("data")
    var data: EventDataModel? = null,
) : Emptyable {
    override fun isEmpty(): Boolean {
        // Any null along the chain counts as empty, just like an empty event list.
        return data?.dataEvents?.events?.isEmpty() ?: true
    }
}
