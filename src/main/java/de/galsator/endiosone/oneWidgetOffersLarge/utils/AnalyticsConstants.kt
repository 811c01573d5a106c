/*
 * Holds fixed screen and context label strings for login and for an offer being activated,
 * redeemed or favorited.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils

object AnalyticsConstants {
    internal const val LOGIN_SCREEN_NAME = "Login"
    internal const val CONTEXT_NAME_OFFER_ACCEPTED = "Angebot aktiviert"
    internal const val CONTEXT_NAME_OFFER_REDEEMED = "Angebot eingelöst"
    internal const val CONTEXT_NAME_OFFER_FAVORITE = "Angebot favorisiert"
}
