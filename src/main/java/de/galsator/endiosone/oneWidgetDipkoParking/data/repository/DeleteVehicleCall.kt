/*
 * Forwards the vehicle id straight to api.deleteVehicle and returns its result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

internal suspend fun DipkoParkingRepositoryImpl.deleteVehicleCall(vehicleId: Long) =
    api.deleteVehicle(vehicleId)
