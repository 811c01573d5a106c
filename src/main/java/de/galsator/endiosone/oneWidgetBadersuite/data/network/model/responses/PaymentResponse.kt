package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

/**
 * Data class representing the response received after initiating a payment request.
 *
 * @param paymentStatus the payment status response.
 */
data class PaymentResponse(
    val paymentStatus: String
)
