/*
 * Lets offer views report a tap on an offer or on its favourite control.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem

internal interface OfferClickListener {
    fun offerClicked(offer: OfferItem)
    fun favoriteClicked(offer: OfferItem)
}
