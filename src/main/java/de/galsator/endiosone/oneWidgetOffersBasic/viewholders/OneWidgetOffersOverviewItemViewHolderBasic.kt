/*
 * Binds an offer into a large list row with the inherited binding, then makes the whole row
 * clickable so that taps pass that offer to the handler given at construction.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.viewholders

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.viewholders.OneWidgetOffersOverviewItemViewHolder

class OneWidgetOffersOverviewItemViewHolderBasic(
    itemView: OneListItemLargeView,
    private val itemClickHandler: (offer: OfferItem) -> Unit = {}
) : OneWidgetOffersOverviewItemViewHolder(itemView) {
    override fun bindData(offer: OfferItem) {
        super.bindData(offer)
        // The listener is set again on every bind so that a recycled row reports its current
        // offer.
        itemView.setOnClickListener { itemClickHandler(offer) }
    }
}
