/*
 * Wraps a single order id, the same key getPaymentStatus sends as a query.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class PaymentBody(
    val orderId: Long,
)
