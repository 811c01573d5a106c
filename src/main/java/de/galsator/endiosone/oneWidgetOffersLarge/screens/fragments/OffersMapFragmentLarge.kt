/*
 * A map screen that sends both detail paths inherited from OffersMapFragment to the large detail
 * activity.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersMapFragment
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.OffersDetailActivityLarge

class OffersMapFragmentLarge : OffersMapFragment() {

  override fun openDetail(offerItem: OfferItem) {
    openDetailActivity(offerItem)
  }

  /**
   * Passes this fragment's widgetId along with the tapped offer.
   */
  override fun openDetailActivity(offer: OfferItem) {
    startActivity(OffersDetailActivityLarge.intent(context, widgetId, offer))
  }
}
