/*
 * Binds one OfferItem into a gallery tile. The base class fills the title and media views exposed
 * through the overridden properties. bindData then shows or hides the featured badge, using the
 * offer's text and a drawable built from its colour.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders

import android.view.View
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.BaseGalleryViewHolder
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper

class GalleryViewHolder(private val holderView: View) : BaseGalleryViewHolder<OfferItem>(holderView) {

    override val titleView: OneTextView
        get() = holderView.findViewById(R.id.one_widget_item_gallery_title_view)
    override val mediaBackgroundView: OneViewMediaBackground
        get() = holderView.findViewById(R.id.one_widget_item_gallery_media_background)

    private val featuredView: OneTextView =
        holderView.findViewById(R.id.one_widget_offers_item_gallery_featured_view)

    /**
     * super.bindData runs first, so the title and media are bound before the badge is set.
     */
    override fun bindData(item: OfferItem) {
        super.bindData(item)

        // Both branches set visibility because holders are recycled; without visible() a badge
        // hidden for an earlier unfeatured item would stay hidden.
        if (item.featured) {
            featuredView.visible()
            featuredView.text = item.featuredText
            featuredView.background =
                OneWidgetOffersHelper.getFeaturedDrawable(itemView.context, item.featuredColor)
        } else {
            featuredView.gone()
        }
    }
}
