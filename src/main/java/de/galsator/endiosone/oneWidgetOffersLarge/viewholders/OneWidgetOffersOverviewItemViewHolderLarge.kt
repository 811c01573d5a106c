/*
 * Binds an offer into a large list item on top of the base offer holder's binding. It adds a
 * favorite toggle button and, for offers that are almost gone, an expiration badge in the offer's
 * color. The descriptions from the base holder get an extra availability line with a warning icon
 * whenever redemptions remain. A favorite tap flips the offer's flag in place, refreshes the icon
 * and reports the offer to the listener.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.viewholders

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeDescription
import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OfferClickListener
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper
import de.galsator.endiosone.oneWidgetOffers.viewholders.OneWidgetOffersOverviewItemViewHolder
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.utils.OneWidgetOffersHelperLarge

internal class OneWidgetOffersOverviewItemViewHolderLarge(
    private val largeItemView: OneListItemLargeView,
    private val offerClickListener: OfferClickListener,
) : OneWidgetOffersOverviewItemViewHolder(largeItemView) {

    override fun bindData(offer: OfferItem) {
        super.bindData(offer)
        setFavoriteButton(offer, offerClickListener)
        setBadge(offer)
    }

    override fun getDescriptions(offer: OfferItem): List<OneListItemLargeDescription> =
        if (offer.redemptionsLeft > 0) {
            val descriptions = super.getDescriptions(offer).toMutableList()
            // Index 1 puts the availability line second, right after the first base description,
            // so the base list must hold at least one entry or add throws.
            descriptions.add(1, OneListItemLargeDescription(offer.availabilityText, null, R.drawable.one_widget_offers_exclamation_mark))
            descriptions
        } else {
            super.getDescriptions(offer)
        }

    private fun setBadge(offer: OfferItem) {
        if (offer.almostGone)
            largeItemView.badgeAlert(offer.expirationBadgeText) { badge, _ ->
                badge.setColor(OneWidgetOffersHelper.parseColor(offer.expirationBadgeColor))
            }
    }

    private fun setFavoriteButton(
        offer: OfferItem,
        offerClickListener: OfferClickListener,
    ) {
        largeItemView.button(icon = OneWidgetOffersHelperLarge.getFavoriteIcon(offer.favorite)) { isFavoriteView ->
            offer.favorite = !offer.favorite
            isFavoriteView.setImageResource(OneWidgetOffersHelperLarge.getFavoriteIcon(offer.favorite))
            offerClickListener.favoriteClicked(offer)
        }
    }
}
