/*
 * Takes no arguments and returns api.getParkingsOfUser's Response unchanged, so status and body
 * checks fall to the caller.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcessesResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestParkingsOfUser(): Response<ParkingProcessesResponse> = api.getParkingsOfUser()
