/*
 * Base holder that binds an OfferItem into a OneListItemLargeView. bindData sets the headline, the
 * media, the featured badge and a list of description rows built from the saving, the validity
 * dates and the place. Media uses zoom resizing. It is bound again in onViewAttachedToWindow and
 * released through onDetached in onViewDetachedFromWindow, so the adapter must forward its attach
 * and detach callbacks here. Subclasses can override bindData or getDescriptions.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeDescription
import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeView
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.extensions.toOneListItemLargeDescription
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.toMediaSource
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper
import java.text.SimpleDateFormat
import java.util.Locale

abstract class OneWidgetOffersOverviewItemViewHolder(
    private val largeItemView: OneListItemLargeView,
) : RecyclerView.ViewHolder(largeItemView) {

    /**
     * The pattern gives the full German weekday name, then the day, month and four-digit year,
     * separated by dots.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMANY)

    /**
     * Runs once per holder, so every later mediaBackground call on this view keeps zoom resizing.
     */
    init {
        largeItemView.mediaBackground {
            // Apply one of the ResizeModes
            setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }
    }

    open fun bindData(offer: OfferItem) {
        largeItemView.headline(offer.name)
        loadMedia(offer.toMediaSource())
        setFeaturedBadge(offer)
        largeItemView.descriptions(getDescriptions(offer))
    }

    /**
     * The order is fixed. The saving row always comes first, followed by the date row and the
     * place row, each only when it exists.
     */
    open fun getDescriptions(offer: OfferItem): List<OneListItemLargeDescription> =
        buildList {
            add(getSavingItem(offer))
            getStartEndDates(offer)?.let { add(it) }
            ((offer.place?.toOneListItemLargeDescription())?.let { add(it) })
        }

    private fun getSavingItem(offer: OfferItem): OneListItemLargeDescription =
        OneListItemLargeDescription(
            text = OneWidgetOffersHelper.getSavingText(offer.saving),
            iconResource = offer.savingDrawableResource
        )

    private fun getStartEndDates(offer: OfferItem): OneListItemLargeDescription? {
        val startDate = offer.validityPeriod.firstOrNull()?.startTime ?: 0L
        val endDate = offer.validityPeriod.firstOrNull()?.endTime ?: 0L
        // Both times must be positive. A missing first period or a null time becomes 0, so, for
        // example, a startTime of 0 with a set endTime gives no date row.
        return if (startDate > 0 && endDate > 0) {
            val formatedStart = dateFormat.format(java.util.Date(startDate))
            val formatedEnd = dateFormat.format(java.util.Date(endDate))
            OneListItemLargeDescription(
                text = itemView.context.getString(
                    R.string.one_widget_offers_start_end_dates_format,
                    formatedStart,
                    formatedEnd
                ),
                iconResource = R.drawable.one_widget_offers_date
            )
        } else {
            null
        }
    }

    private fun setFeaturedBadge(offer: OfferItem) {
        // Text and tint are set even for unfeatured offers. Only visibility depends on featured,
        // which also resets the badge on recycled holders.
        largeItemView.badgeNormal(offer.featuredText) {
            backgroundTintList = ColorStateList.valueOf(
                OneWidgetOffersHelper.parseColor(offer.featuredColor)
            )

            visibility = if (offer.featured) View.VISIBLE else View.GONE
        }
    }

    private fun loadMedia(mediaSource: MediaSource) {
        largeItemView.mediaBackground(mediaSource)
    }

    /**
     * Reloads the same media source that bindData set, so media released on detach comes back when
     * the view is shown again.
     */
    fun onViewAttachedToWindow(offer: OfferItem) {
        loadMedia(offer.toMediaSource())
    }

    fun onViewDetachedFromWindow() {
        largeItemView.mediaBackground {
            onDetached()
        }
    }
}
