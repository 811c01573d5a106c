package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

/**
 * Data class representing the response received after initiating a place order request.
 *
 * @param paymentUrl the url where the payment page is hosted.
 * @param token the authentication token for payment status updates.
 */
data class PlaceOrderResponse(
    val paymentUrl: String,
    val token: String? = null
)
