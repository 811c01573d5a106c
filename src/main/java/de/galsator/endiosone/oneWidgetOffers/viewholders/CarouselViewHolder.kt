/*
 * Binds one OfferItem into a carousel page. The base class fills the title, description and media
 * views exposed through the overridden properties. bindData then adds the featured badge, the end
 * date of the first validity period and the saving text, and sets a shadow gradient behind the
 * title. The overridden views are looked up on every access, while the private views are found
 * once when the holder is built.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.BaseCarouselViewHolder
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper
import org.koin.core.context.GlobalContext
import de.galsator.endiosone.foundation.views.utils.R as UtilsR

class CarouselViewHolder(private val holderView: View) : BaseCarouselViewHolder<OfferItem>(holderView) {

    companion object {
        private const val DEFAULT_VALIDITY = 0L
    }

    override val titleView: OneTextView
        get() = holderView.findViewById(R.id.one_widget_offers_item_carousel_title)
    override val descriptionView: OneTextView
        get() = holderView.findViewById(R.id.one_widget_offers_item_carousel_description)
    override val mediaBackgroundView: OneViewMediaBackground
        get() = holderView.findViewById(R.id.one_widget_offers_item_carousel_media_background)

    private val featuredView: OneTextView =
        holderView.findViewById(R.id.one_widget_offers_item_carousel_featured_view)
    private val dateView: OneTextView =
        holderView.findViewById(R.id.one_widget_offers_item_carousel_date)
    private val savingView: OneTextView =
        holderView.findViewById(R.id.one_widget_offers_item_carousel_saving)

    /**
     * super.bindData runs first, so the base class binds its views before the offer-specific
     * fields and the title gradient are added.
     */
    override fun bindData(item: OfferItem) {
        super.bindData(item)

        // Holders are recycled, so both branches set visibility; without visible() a badge hidden
        // for an earlier unfeatured item would stay hidden.
        if (item.featured) {
            featuredView.visible()
            featuredView.text = item.featuredText
            featuredView.background = OneWidgetOffersHelper.getFeaturedDrawable(
                itemView.context,
                item.featuredColor
            )
        } else {
            featuredView.gone()
        }

        // Only the first validity period is shown. An empty list or a missing end time clears the
        // text, so no date from a previous binding remains.
        dateView.text = if (item.validityPeriod.firstOrNull()?.endTime == null) {
            ""
        } else {
            // A null endTime clears the text above, so DEFAULT_VALIDITY (0L) is only a fallback.
            val formattedDate = OneWidgetOffersHelper.getGermanyDateFormat().format(
                item.validityPeriod.first().endTime ?: DEFAULT_VALIDITY
            )
            String.format("${getString(R.string.one_widget_offers_bis)} %s", formattedDate)
        }

        savingView.text = OneWidgetOffersHelper.getSavingText(item.saving)

        titleView.setShadow()
    }
}

// Gradient from the theme's shadow colour to transparent, top to bottom
private fun TextView.setShadow() {
    // Koin resolves this lazily from its global container when the colour is first read, so Koin
    // must be started and hold a Colors.Common before any binding.
    val commonColors: Colors.Common by GlobalContext.get().inject()
    val colors: IntArray = intArrayOf(
        commonColors.shadow,
        ContextCompat.getColor(context, UtilsR.color.transparent)
    )

    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
}
