/*
 * Wraps a list of offer ids, which the check request sends.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models

data class OneWidgetOffersOfferIds(
    val offerIds: List<Int>
)
