/*
 * Forwards the payment id straight to api.deletePaymentType and returns its result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

internal suspend fun DipkoParkingRepositoryImpl.deletePaymentTypeCall(paymentId: Long) =
    api.deletePaymentType(paymentId)
