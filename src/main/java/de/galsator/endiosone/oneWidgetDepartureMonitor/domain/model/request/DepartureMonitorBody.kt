/*
 * Request body for the departure monitor. toString joins the operation and the id with an
 * underscore. For id "42" it gives "DEPARTURE_MONITOR_42", and it ends in "null" when no request
 * is set, because the inner toString prints only the bare id.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request

data class DepartureMonitorBody(
    val operation: String = "DEPARTURE_MONITOR",
    var departureMonitorPostRequest: DepartureMonitorPostRequest? = null
) {
    data class DepartureMonitorPostRequest(
        val id: String
    ) {
        override fun toString(): String {
            return id.toString()
        }
    }

    override fun toString(): String {
        return operation.toString() + "_" + departureMonitorPostRequest.toString()
    }
}
