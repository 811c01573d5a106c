/*
 * Carries an email to save as a payment type, tagged PAYPAL by default.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class SavePayPalPaymentTypeRequest(
    val paymentType: String = "PAYPAL",
    val email: String
)
