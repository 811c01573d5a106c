/*
 * Wraps a nullable parking area list; null and empty differ.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea

data class ParkingAreasResponse(
    val parkingAreas: List<ParkingArea>?
)
