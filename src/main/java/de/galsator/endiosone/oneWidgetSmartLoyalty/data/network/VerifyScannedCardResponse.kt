/*
 * Response holding only a card number, as a non-null String.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.network

data class VerifyScannedCardResponse(val cardNumber: String)
