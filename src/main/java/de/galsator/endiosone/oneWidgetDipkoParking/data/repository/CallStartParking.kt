/*
 * Sends a start-parking request through the repository's api and returns its parking response
 * without reading it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.StartParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingResponse
import retrofit2.Response

suspend fun callStartParking(
    repository: DipkoParkingRepositoryImpl,
    request: StartParkingRequest
): Response<ParkingResponse> {
    // Reading the response status is left to the caller.
    return repository.api.startParking(request)
}
