/*
 * Fetches one parking process by its Int id through api and returns the raw Response without
 * checking it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestParkingProcess(
    parkingProcessId: Int
): Response<BaseResponse> = api.getParkingProcess(parkingProcessId)
