/*
 * Request body that nests the card number and password inside additionalFields.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.network

data class VerifyManuallyAddedCardRequest(val additionalFields: AdditionalFields) {
    data class AdditionalFields(val cardNumber: String, val password: String)
}
