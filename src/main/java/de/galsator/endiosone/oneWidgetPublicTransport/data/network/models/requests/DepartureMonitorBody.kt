/*
 * Envelope that tags an optional, mutable departure monitor request with DEPARTURE_MONITOR.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class DepartureMonitorBody (
    val operation: String = "DEPARTURE_MONITOR",
    var departureMonitorPostRequest: DepartureMonitorPostRequest? = null
)
