/*
 * Wraps a VehicleRequest, so the plate is sent nested under a single vehicle field.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class SaveVehicleRequest(
    val vehicle: VehicleRequest
)
