/*
 * Passes a vehicle save request straight to the repository's api and returns the base response.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveVehicleRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.BaseResponse
import retrofit2.Response

suspend fun callSaveVehicle(
    repository: DipkoParkingRepositoryImpl,
    request: SaveVehicleRequest
): Response<BaseResponse> {
    // Being suspend, this can only be called from a coroutine or another suspend function.
    return repository.api.saveVehicle(request)
}
