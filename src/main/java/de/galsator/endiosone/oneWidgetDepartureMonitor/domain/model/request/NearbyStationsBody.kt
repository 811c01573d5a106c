/*
 * Models the nearby-station request body, whose toString joins the operation and the nested
 * request's fields with underscores, e.g. NEARBY_STATION_48.1_11.5_500_10.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request

data class NearbyStationsBody(
    val operation: String = "NEARBY_STATION",
    var nearbyStationsPostRequest: NearbyStationsPostRequest? = null,
) {
    /**
     * With no nested request set, the string template yields "NEARBY_STATION_null".
     */
    override fun toString(): String {
        return "${operation}_${nearbyStationsPostRequest}"
    }

    data class NearbyStationsPostRequest(
        val latitude: String,
        val longitude: String,
        val radius: Int,
        val maxNumber: Int
    ) {
        override fun toString(): String {
            return "${latitude}_${longitude}_${radius}_${maxNumber}"
        }
    }
}
