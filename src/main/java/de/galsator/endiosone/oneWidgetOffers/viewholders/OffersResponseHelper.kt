/*
 * Turns a successful overview request into items for a gallery or carousel tile. Each handler
 * checks that the result holds an overview response, copies every offer with the given default
 * image URL, and replaces the adapter's items. The carousel handler also sizes its page indicator
 * to the new item count. Any other data type leaves the holder untouched.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders

import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersData
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersOverviewResponse

internal object OffersResponseHelper {
   fun handleGalleryResult(
        holder: GalleryTileViewHolder<OfferItem, GalleryViewHolder>,
        result: RequestResult.Success,
        defaultImageUrl: String
    ) {
        if (result.data is OneWidgetOffersOverviewResponse) {
            val offers = applyDefaultImageToOffer(
                offersData = (result.data as OneWidgetOffersOverviewResponse).data,
                defaultImageUrl = defaultImageUrl
            )
            holder.galleryAdapter.replaceItems(offers)
            holder.makeFakeScroll()
        }
    }

    fun handleCarouselResult(
        holder: CarouselTileViewHolder<OfferItem, CarouselViewHolder>,
        result: RequestResult.Success,
        defaultImageUrl: String
    ) {
        if (result.data is OneWidgetOffersOverviewResponse) {
            val offers = applyDefaultImageToOffer(
                offersData = (result.data as OneWidgetOffersOverviewResponse).data,
                defaultImageUrl = defaultImageUrl
            )
            holder.carouselAdapter.replaceItems(offers)
            // This call runs after replaceItems, so the indicator count matches the adapter. For
            // example, three offers give initPageIndicator(3).
            holder.initPageIndicator(offers.size)
            holder.makeFakeDrag()
        }
    }

    private fun applyDefaultImageToOffer(
        offersData: OneWidgetOffersData?,
        defaultImageUrl: String,
    ): List<OfferItem> {
        // A null response body or container yields an empty list, which still replaces, and so
        // clears, the adapter's items.
        val offers = offersData?.offersContainer?.offers ?: listOf()
        // The returned items are copies, so the response's own items keep their original
        // mediaDefaultUrl. Every returned item carries defaultImageUrl.
        return offers.map { offer ->
            offer.copy(defaultImageUrl = defaultImageUrl)
        }
    }
}
