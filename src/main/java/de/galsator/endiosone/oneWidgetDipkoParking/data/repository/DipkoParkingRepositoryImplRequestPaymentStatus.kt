/*
 * Queries a payment's status by its Long id through api and returns the Response without reading
 * its body.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.PaymentStatusResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestPaymentStatus(
    paymentId: Long
): Response<PaymentStatusResponse> = api.getPaymentStatus(paymentId)
