/*
 * The stop whose departures DEPARTURE_MONITOR asks for (its id, as the departure monitor widget
 * sends it on the same connector).
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class DepartureMonitorPostRequest(val id: String)
