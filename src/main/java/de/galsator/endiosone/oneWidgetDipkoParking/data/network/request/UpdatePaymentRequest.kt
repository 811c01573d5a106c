/*
 * Carries only the id of the payment type to set.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class UpdatePaymentRequest(
    val paymentTypeId: Long
)
