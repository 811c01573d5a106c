/*
 * Forwards a card payment-type save request to the repository's api and returns its redirect
 * response unchanged.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.SaveCardPaymentTypeRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentRedirectResponse
import retrofit2.Response

suspend fun callSaveCardPaymentType(
    repository: DipkoParkingRepositoryImpl,
    request: SaveCardPaymentTypeRequest
): Response<PaymentRedirectResponse> {
    // Error statuses are not checked here, so callers must test isSuccessful and the body.
    return repository.api.saveCardPaymentType(request)
}
