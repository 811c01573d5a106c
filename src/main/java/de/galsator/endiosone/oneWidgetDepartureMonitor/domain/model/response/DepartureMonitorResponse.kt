/*
 * Holds the departure list reply, which Gson fills from the JSON "content" array.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class DepartureMonitorResponse(
    val success: Boolean = false,
    @SerializedName("content")
    val departures: List<DepartureModel> = listOf(),
    val error: String = "",
) : Emptyable {
    /**
     * success is not checked here, so a failed reply that still has entries does not count as
     * empty.
     */
    override fun isEmpty(): Boolean = departures.isNullOrEmpty()
}
