/*
 * Fetches vehicles through api and returns the Response unchanged for callers to check.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.VehiclesResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestVehicles(): Response<VehiclesResponse> = api.getVehicles()
