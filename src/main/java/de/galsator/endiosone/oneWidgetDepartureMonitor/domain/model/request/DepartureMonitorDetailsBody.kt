/*
 * Request body for departure details. Its inner class keeps the default data class toString, so
 * the combined string reads "DEPARTURE_MONITOR_DETAIL_DepartureMonitorDetailsPostRequest(id=42)".
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request

data class DepartureMonitorDetailsBody(
    val operation: String = "DEPARTURE_MONITOR_DETAIL",
    var departureMonitorDetailPostRequest: DepartureMonitorDetailsPostRequest? = null
) {
    data class DepartureMonitorDetailsPostRequest(
        val id: String
    )

    override fun toString(): String {
        return operation.toString() + "_" + departureMonitorDetailPostRequest.toString()
    }
}
