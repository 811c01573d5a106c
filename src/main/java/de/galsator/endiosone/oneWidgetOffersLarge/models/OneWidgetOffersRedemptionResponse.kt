/*
 * Holds a redemption's outcome, with error and redeemedOn defaulting to null.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

data class OneWidgetOffersRedemptionResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null,
    val redeemedOn: Long? = null
)
