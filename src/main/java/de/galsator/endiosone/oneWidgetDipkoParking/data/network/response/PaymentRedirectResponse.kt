/*
 * Pairs an id with the URL to redirect to for payment.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class PaymentRedirectResponse(
    val id: Long,
    val redirectUrl: String
)
