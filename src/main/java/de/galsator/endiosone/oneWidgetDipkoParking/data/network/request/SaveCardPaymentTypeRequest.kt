/*
 * Carries the card details to save as a payment type, tagged CARD by default.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class SaveCardPaymentTypeRequest(
    val paymentType: String = "CARD",
    val number: String,
    val threeDSecurity: Boolean,
    val cvc: String,
    val expiryDate: String,
    val cardHolder: String
)
