/*
 * Holds one page of station results, and finds which charging station inside a station owns a
 * given charging point id.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

data class StationsResponse(
    val countInRadius: Int,
    val countPerPage: Int,
    val currentPage: Int,
    val data: List<Station>?,
    val error: Any,
    val message: Any,
    val success: Boolean
)

fun Station.findChargingPointByChargingId(chargingPointId: String?): ChargingStation? {
    if (chargingPointId == null) return null
    /**
     * The == true check treats a null chargingPoints list as no match, and find returns the first
     * matching charging station or null.
     */
    return this.chargingStations.find { chargingStation ->
        chargingStation.chargingPoints?.any { chargingPoint ->
            chargingPoint.id == chargingPointId
        } == true
    }
}
