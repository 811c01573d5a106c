package de.galsator.endiosone.oneWidgetOffersLarge.models

// Response from checking offer
data class OneWidgetOffersCheckResponse(
    val success: Boolean,
    val message: String,
    val error: String? = null,
    val offerChecks: List<OneWidgetOffersRedemptionOfferCheck>?
)
