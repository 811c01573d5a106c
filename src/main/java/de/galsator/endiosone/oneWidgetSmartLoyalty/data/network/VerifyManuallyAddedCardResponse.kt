/*
 * Response holding one Boolean, verified, for a manually added card.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.network

data class VerifyManuallyAddedCardResponse(val verified: Boolean)
