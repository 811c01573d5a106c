/*
 * Opens the basic offer detail screen from the map. openDetail forwards to openDetailActivity,
 * which stores the detail model in OneDetailService, starts OffersDetailActivityBasic with the
 * fragment's widget id, and then tracks the open in the view model.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.screens.fragments

import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersMapFragment
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersDetailActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.utils.OneWidgetOffersHelperBasic

/*
 * OffersMapFragmentBasic
 */
class OffersMapFragmentBasic : OffersMapFragment() {

    override fun openDetail(offerItem: OfferItem) {
        openDetailActivity(offerItem)
    }

    override fun openDetailActivity(offer: OfferItem) {
        OneDetailService.setDetailModel(OneWidgetOffersHelperBasic.getDetailModel(offer))
        startActivity(OffersDetailActivityBasic.intent(context, widgetId, offer))
        viewModel.trackAnalyticsEvenOnOpenDetailView(offer)
    }
}
