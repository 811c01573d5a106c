/*
 * Concrete overview list adapter. Each large list item view is wrapped in the basic item view
 * holder, and the holder is handed the click callback given to this adapter.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.adapters

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffersBasic.viewholders.OneWidgetOffersOverviewItemViewHolderBasic

internal class OneWidgetOffersOverviewListAdapterBasic(
    private val clickListener: (OfferItem) -> Unit
) : OneWidgetOffersOverviewListAdapter<OneWidgetOffersOverviewItemViewHolderBasic>() {
    /**
     * Every holder shares the same callback, which receives the `OfferItem` that was tapped.
     */
    override fun createViewHolder(view: OneListItemLargeView): OneWidgetOffersOverviewItemViewHolderBasic =
        OneWidgetOffersOverviewItemViewHolderBasic(view, clickListener)
}
