/*
 * Card data payload: digitalCard must be present, while score, cardType and both names may be
 * null.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.network

data class GetCardDataResponse(
    val digitalCard: String,
    val score: Double?,
    val cardType: String?,
    val firstName: String?,
    val lastName: String?,
)
