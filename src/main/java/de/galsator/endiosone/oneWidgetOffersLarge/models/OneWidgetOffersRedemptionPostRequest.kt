/*
 * Redemption payload naming the offer, with an optional user id and code.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

data class OneWidgetOffersRedemptionPostRequest(
    val offerId: Int = 0,
    val userId: Int? = null,
    val code: String? = null
)
