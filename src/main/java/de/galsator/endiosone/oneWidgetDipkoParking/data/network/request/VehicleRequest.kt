/*
 * Holds just the licence plate; SaveVehicleRequest nests it as its vehicle field.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class VehicleRequest(
    val licencePlate: String
)
