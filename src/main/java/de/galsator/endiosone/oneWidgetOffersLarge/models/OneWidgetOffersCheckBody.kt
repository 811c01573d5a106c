package de.galsator.endiosone.oneWidgetOffersLarge.models

// Request to check offer
data class OneWidgetOffersCheckBody(
    val requestOperation: String = "CHECK",
    val checkPostRequest: OneWidgetOffersOfferIds = OneWidgetOffersOfferIds(listOf(629164))
)
