/*
 * Wraps a list of Vehicle entries as one response object.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class VehiclesResponse(
    val vehicles: List<Vehicle>,
)
