/*
 * Payment status reply, where both the result text and error flag may be null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class PaymentStatusResponse(
    val result: String?,
    val error: Boolean?
)
