/*
 * Holds one offer's check result; setChecks matches offerId, then copies left and almostGone.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

data class OneWidgetOffersRedemptionOfferCheck(
    val offerId: Int,
    val almostGone: Boolean,
    val left: Int,
    val redemptions: Int
)
