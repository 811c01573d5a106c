/*
 * Holds a postal address as four strings for an account holder request.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.request

data class AddressRequest(
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String
)
