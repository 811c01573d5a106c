/*
 * Wraps a redemption request, tagged with the REDEEM operation by default.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

data class OneWidgetOffersRedemptionBody(
    val requestOperation: String = "REDEEM",
    val redemptionPostRequest: OneWidgetOffersRedemptionPostRequest

)
