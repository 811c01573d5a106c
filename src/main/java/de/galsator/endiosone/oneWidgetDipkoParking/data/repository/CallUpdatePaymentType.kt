/*
 * Sends a payment-type update request through the repository's api and returns the update response
 * without inspecting it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.UpdatePaymentRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse
import retrofit2.Response

suspend fun callUpdatePaymentType(
    repository: DipkoParkingRepositoryImpl,
    request: UpdatePaymentRequest
): Response<UpdatePaymentResponse> {
    // Nothing is retried or mapped here, so any exception thrown by the api call reaches the
    // caller.
    return repository.api.updatePaymentType(request)
}
