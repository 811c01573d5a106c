/*
 * Hands a PayPal payment-type save request to the repository's api and returns the redirect
 * response just as the api produced it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SavePayPalPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse
import retrofit2.Response

suspend fun callSavePaypalPaymentType(
    repository: DipkoParkingRepositoryImpl,
    request: SavePayPalPaymentTypeRequest
): Response<PaymentRedirectResponse> {
    // The caller decides what a failed status or empty body means.
    return repository.api.savePaypalPaymentType(request)
}
