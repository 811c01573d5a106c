/*
 * Models a parcelable parking area with an optional polygon of coordinate rings, and estimates its
 * center by averaging the points of the first ring.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a parking area.
 *
 * @property id The ID of the parking area.
 * @property name The name of the parking area.
 * @property zone The zone associated with the parking area.
 * @property polygon The polygon representing the boundaries of the parking area.
 * @property parkingMachines The list of parking machines in the parking area.
 */
@Parcelize
data class ParkingArea(
    val id: Long,
    val name: String,
    val zone: Zone?,
    val polygon: List<List<List<Double>>>?,
    val parkingMachines: List<ParkingMachine>?,
) : Parcelable {
    /**
     * The result is the plain mean of the vertices; e.g. points [0,0] and [2,4] give [1.0, 2.0].
     */
    fun calculatePolygonCenter(): List<Double> {
        var totalLatitude = 0.0
        var totalLongitude = 0.0
        var pointCount = 0

        val outerRing = polygon?.firstOrNull() // Get the first ring

        if (polygon != null && outerRing != null) {
            for (point in outerRing) {
                // Each point's first value is summed as latitude and its last as longitude.
                totalLatitude += point.first()
                totalLongitude += point.last()
            }
            pointCount = outerRing.size
        }

        // With no polygon or ring, pointCount stays zero, so 0.0/0 returns NaN for both values.
        val centerLatitude = totalLatitude / pointCount
        val centerLongitude = totalLongitude / pointCount

        return listOf(centerLatitude, centerLongitude)
    }
}
