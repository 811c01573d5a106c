/*
 * Passes a CalculateCostRequest unchanged to api.getParkingCost and returns the raw Retrofit
 * Response, so callers must check its status and nullable body.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.CalculateCostRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingCostResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestParkingCost(
    costRequest: CalculateCostRequest
): Response<ParkingCostResponse> = api.getParkingCost(costRequest)
