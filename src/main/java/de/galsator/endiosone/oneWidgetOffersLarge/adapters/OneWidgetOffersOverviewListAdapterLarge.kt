/*
 * Adapts the shared offers overview adapter to large list items and passes the click listener to
 * each holder. After the base class binds a row, a click anywhere on that row forwards its offer
 * to the listener.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OfferClickListener
import de.galsator.endiosone.oneWidgetOffersLarge.viewholders.OneWidgetOffersOverviewItemViewHolderLarge

internal class OneWidgetOffersOverviewListAdapterLarge(private val offerClickListener: OfferClickListener) :
    OneWidgetOffersOverviewListAdapter<OneWidgetOffersOverviewItemViewHolderLarge>() {

    override fun createViewHolder(view: OneListItemLargeView) =
        OneWidgetOffersOverviewItemViewHolderLarge(view, offerClickListener)

    override fun onBindViewHolder(
        holder: OneWidgetOffersOverviewItemViewHolderLarge,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)

        holder.itemView.setOnClickListener {
            // Looks the offer up at click time from the holder's current position, so a row moved
            // since binding reports its present offer. When getItem gives null, nothing is sent.
            getItem(holder.bindingAdapterPosition)?.let { item: OfferItem ->
                offerClickListener.offerClicked(item)
            }
        }
    }
}
