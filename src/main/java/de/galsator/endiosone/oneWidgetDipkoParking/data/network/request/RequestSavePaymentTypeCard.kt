/*
 * Bundles card number, cvc, expiry date and holder as Strings with a threeDSecurity flag.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class RequestSavePaymentTypeCard(
    val paymentType:String,
    val number:String,
    val threeDSecurity:Boolean,
    val cvc:String,
    val expiryDate:String,
    val cardHolder:String
)
